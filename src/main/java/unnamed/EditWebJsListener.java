package unnamed;

/** Receives the editor page's iTop.linking messages (same as RequestView). */
public interface EditWebJsListener extends RequestView {
}
