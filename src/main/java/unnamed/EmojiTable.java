/*
 * Lists a fixed set of emoji as pairs of a compiled image resource and the text code for it. The
 * 80 entries sit in eight blank-line-separated groups of ten. Each resource field is named
 * emoji_0x plus the lowercase hex of the code point that the same entry passes to
 * EmojiUtils.fromCodePoint. That is the same name form EmojiSpans.setEmojiSpan builds. Here the
 * IDs are taken from AppResources.EmojiRes fields when the code compiles, whereas setEmojiSpan
 * resolves the name at run time through getIdentifier.
 */
package unnamed;

/**
 * Holds no state besides the static array, whose entries are all built once, when the class is
 * initialised.
 */
public class EmojiTable {

    public static final EmojiEntry emojiTable[] = {
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f604, EmojiUtils.fromCodePoint(128516)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f603, EmojiUtils.fromCodePoint(128515)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f60a, EmojiUtils.fromCodePoint(128522)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f609, EmojiUtils.fromCodePoint(128521)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f60d, EmojiUtils.fromCodePoint(128525)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f618, EmojiUtils.fromCodePoint(128536)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f61a, EmojiUtils.fromCodePoint(128538)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f61c, EmojiUtils.fromCodePoint(128540)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f61d, EmojiUtils.fromCodePoint(128541)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f633, EmojiUtils.fromCodePoint(128563)),

        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f601, EmojiUtils.fromCodePoint(128513)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f614, EmojiUtils.fromCodePoint(128532)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f60c, EmojiUtils.fromCodePoint(128524)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f612, EmojiUtils.fromCodePoint(128530)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f61e, EmojiUtils.fromCodePoint(128542)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f623, EmojiUtils.fromCodePoint(128547)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f622, EmojiUtils.fromCodePoint(128546)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f602, EmojiUtils.fromCodePoint(128514)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f62d, EmojiUtils.fromCodePoint(128557)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f62a, EmojiUtils.fromCodePoint(128554)),

        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f625, EmojiUtils.fromCodePoint(128549)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f630, EmojiUtils.fromCodePoint(128560)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f613, EmojiUtils.fromCodePoint(128531)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f628, EmojiUtils.fromCodePoint(128552)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f631, EmojiUtils.fromCodePoint(128561)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f620, EmojiUtils.fromCodePoint(128544)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f621, EmojiUtils.fromCodePoint(128545)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f616, EmojiUtils.fromCodePoint(128534)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f637, EmojiUtils.fromCodePoint(128567)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f632, EmojiUtils.fromCodePoint(128562)),

        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f47f, EmojiUtils.fromCodePoint(128127)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f60f, EmojiUtils.fromCodePoint(128527)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f466, EmojiUtils.fromCodePoint(128102)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f467, EmojiUtils.fromCodePoint(128103)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f468, EmojiUtils.fromCodePoint(128104)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f469, EmojiUtils.fromCodePoint(128105)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f31f, EmojiUtils.fromCodePoint(127775)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f444, EmojiUtils.fromCodePoint(128068)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f44d, EmojiUtils.fromCodePoint(128077)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f44e, EmojiUtils.fromCodePoint(128078)),

        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f44c, EmojiUtils.fromCodePoint(128076)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f44a, EmojiUtils.fromCodePoint(128074)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x270a, EmojiUtils.fromCodePoint('\u270a')),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x270c, EmojiUtils.fromCodePoint('\u270c')),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f446, EmojiUtils.fromCodePoint(128070)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f447, EmojiUtils.fromCodePoint(128071)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f449, EmojiUtils.fromCodePoint(128073)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f448, EmojiUtils.fromCodePoint(128072)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f64f, EmojiUtils.fromCodePoint(128591)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f44f, EmojiUtils.fromCodePoint(128079)),

        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f4aa, EmojiUtils.fromCodePoint(128170)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f457, EmojiUtils.fromCodePoint(128087)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f380, EmojiUtils.fromCodePoint(127872)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x2764, EmojiUtils.fromCodePoint('\u2764')),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f494, EmojiUtils.fromCodePoint(128148)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f48e, EmojiUtils.fromCodePoint(128142)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f436, EmojiUtils.fromCodePoint(128054)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f431, EmojiUtils.fromCodePoint(128049)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f339, EmojiUtils.fromCodePoint(127801)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f33b, EmojiUtils.fromCodePoint(127803)),

        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f341, EmojiUtils.fromCodePoint(127809)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f343, EmojiUtils.fromCodePoint(127811)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f319, EmojiUtils.fromCodePoint(127769)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x2600, EmojiUtils.fromCodePoint('\u2600')),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x2601, EmojiUtils.fromCodePoint('\u2601')),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x26a1, EmojiUtils.fromCodePoint('\u26a1')),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x2614, EmojiUtils.fromCodePoint('\u2614')),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f47b, EmojiUtils.fromCodePoint(128123)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f385, EmojiUtils.fromCodePoint(127877)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f381, EmojiUtils.fromCodePoint(127873)),

        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f4f1, EmojiUtils.fromCodePoint(128241)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f50d, EmojiUtils.fromCodePoint(128269)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f4a3, EmojiUtils.fromCodePoint(128163)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x26bd, EmojiUtils.fromCodePoint('\u26bd')),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x2615, EmojiUtils.fromCodePoint('\u2615')),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f37a, EmojiUtils.fromCodePoint(127866)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f382, EmojiUtils.fromCodePoint(127874)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f3e0, EmojiUtils.fromCodePoint(127968)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f697, EmojiUtils.fromCodePoint(128663)),
        new EmojiEntry(AppResources.EmojiRes.emoji_0x1f559, EmojiUtils.fromCodePoint(128345))
    };
}
