/*
 * Lets an OkHttp Cookie go through Java serialization, since Cookie itself is written field by
 * field. writeObject stores the wrapped cookie's fields in a fixed order, and readObject rebuilds
 * a Cookie from them into cookieCache. getCookie prefers the rebuilt copy, so it works both before
 * and after a round trip.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableCookie implements Serializable {
    private static final long serialVersionUID = 6374381323722046732L;
    /**
     * Transient, so it is never written by default serialization. After deserialization it stays
     * null, and getCookie then relies on cookieCache.
     */
    private transient final Cookie cookie;
    /**
     * Set only by readObject, so it is null on a freshly wrapped cookie.
     */
    private transient Cookie cookieCache;

    public SerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Returns the rebuilt cookie when one exists, and otherwise the wrapped one.
     */
    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (cookieCache != null) {
            bestCookie = cookieCache;
        }
        return bestCookie;
    }

    /**
     * The write order of the nine fields must match the read order in readObject exactly. Adding
     * or moving a field changes the stream format.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder().name(name).value(value).expiresAt(expiresAt);
        // A host-only cookie is rebuilt with hostOnlyDomain so it still matches only its exact
        // host, while others use domain.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;

        // The rebuilt cookie lives only in the cache field, because the final cookie field cannot
        // be assigned here.
        cookieCache = builder.build();
    }
}
