/*
 * Makes an HttpCookie serializable by wrapping it. The cookie field is transient, so default
 * serialization skips it. writeObject writes the cookie's fields one by one, and readObject
 * rebuilds a new HttpCookie from them. Both methods must handle the same fields in the same order
 * and with the same stream types.
 */
package com.vallenix.android.common.network.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

/**
 * Serializable form of an HttpCookie (which is not Serializable itself), for the cookie store.
 */
public class SerializableCookie implements Serializable {
    /**
     * Fixed so that cookies saved earlier still deserialize as long as the written field layout is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Transient because HttpCookie does not implement Serializable. The writeObject and readObject
     * hooks below carry its contents instead.
     */
    private transient HttpCookie cookie;

    public SerializableCookie(HttpCookie cookie) {
        this.cookie = cookie;
    }

    public HttpCookie getCookie() {
        return cookie;
    }

    /**
     * Needs a non-null cookie, since every line dereferences it. Each write here has a matching
     * read in readObject at the same position.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getCommentURL());
        out.writeObject(cookie.getDomain());
        // maxAge is written as a long and must be read back with readLong. An object read would
        // put the stream out of step.
        out.writeLong(cookie.getMaxAge());
        out.writeObject(cookie.getPath());
        out.writeObject(cookie.getPortlist());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.getSecure());
        out.writeBoolean(cookie.getDiscard());
        out.writeBoolean(cookie.isHttpOnly());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Name and value come first because the HttpCookie constructor needs them. The two
        // readObject calls inside the argument list are evaluated left to right, so the name is
        // read before the value.
        cookie = new HttpCookie((String) in.readObject(), (String) in.readObject());
        cookie.setComment((String) in.readObject());
        cookie.setCommentURL((String) in.readObject());
        cookie.setDomain((String) in.readObject());
        // Reads the long written by writeLong; the setters that follow use the same order as
        // writeObject.
        cookie.setMaxAge(in.readLong());
        cookie.setPath((String) in.readObject());
        cookie.setPortlist((String) in.readObject());
        cookie.setVersion(in.readInt());
        cookie.setSecure(in.readBoolean());
        cookie.setDiscard(in.readBoolean());
        cookie.setHttpOnly(in.readBoolean());
    }
}
