/*
 * Cookies are kept in memory and mirrored to per-host preference entries. The constructor
 * registers the store in a weakly held set, then loads each saved host's unexpired cookies into
 * memory. saveCookies and removeCookie first change the in-memory cookies, then rewrite that
 * host's whole entry from getCookies. removeAll clears the memory of every registered store and
 * then the shared file. The weak keys let stores that are no longer referenced drop out of the
 * set.
 */
package com.selnodex.itop.http.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import unnamed.MemoryCookieStore;
import unnamed.SerializableCookie;

/**
 * MemoryCookieStore kept in the SharedPreferences file "cookie_store": one entry per host holding
 * its cookies, serialized with SerializableCookie.
 */
public class PersistentCookieStore extends MemoryCookieStore {
    /** Every store over the file: removeAll on one (a logout) ends the session in all of them. */
    private static final Set<PersistentCookieStore> STORES =
            Collections.newSetFromMap(new WeakHashMap<PersistentCookieStore, Boolean>());
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        // The application context keeps the store from holding on to whatever context was passed
        // in.
        prefs = context.getApplicationContext().getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
        synchronized (STORES) {
            STORES.add(this);
        }
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            List<Cookie> cookies = decode(String.valueOf(e.getValue()));
            if (!cookies.isEmpty()) {
                // Entries are keyed by url.host(), so the rebuilt URL carries only that host with
                // an http scheme.
                super.saveCookies(new HttpUrl.Builder().scheme("http").host(e.getKey()).build(), cookies);
            }
        }
    }

    @Override
    public synchronized void saveCookies(HttpUrl url, List<Cookie> cookies) {
        // Passing a copy keeps later changes to the caller's list out of the store.
        super.saveCookies(url, new ArrayList<>(cookies));
        persist(url);
    }

    @Override
    public synchronized boolean removeCookie(HttpUrl url, Cookie cookie) {
        boolean removed = super.removeCookie(url, cookie);
        // The entry is rewritten even when nothing was removed.
        persist(url);
        return removed;
    }

    @Override
    public boolean removeAll() {
        synchronized (STORES) {
            for (PersistentCookieStore store : STORES) {
                store.clearMemory();
            }
        }
        prefs.edit().clear().apply();
        return true;
    }

    private synchronized void clearMemory() {
        // super.removeAll clears only this store's memory. Calling this class's removeAll here
        // would clear the file and every store again.
        super.removeAll();
    }

    private void persist(HttpUrl url) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            List<Cookie> cookies = getCookies(url);
            // The entry layout is a count followed by that many SerializableCookie objects. It is
            // stored as Base64 without line breaks under the host name.
            out.writeInt(cookies.size());
            for (Cookie c : cookies) {
                out.writeObject(new SerializableCookie(c));
            }
            out.close();
            prefs.edit().putString(url.host(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception ignored) {
        }
    }

    private static List<Cookie> decode(String value) {
        List<Cookie> cookies = new ArrayList<>();
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            // The count comes first. For example, 3 reads three objects. If reading fails partway,
            // the cookies decoded before the error are still returned.
            for (int i = in.readInt(); i > 0; i--) {
                Cookie c = ((SerializableCookie) in.readObject()).getCookie();
                // Expired cookies are dropped at load time, and a host left with none is not
                // loaded at all.
                if (c.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(c);
                }
            }
        } catch (Exception ignored) {
        }
        return cookies;
    }
}
