// Part of the stand-in API server (see ApiServer): one call's parameters (query, form and multipart
// text fields merged), its uploaded files and the user of its session token, if any.
package standin.server;

import java.util.HashMap;
import java.util.Map;

public class Req {

    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();
    /** The logged-in user, from the "token" parameter; null for a call without token. */
    public Store.User user;

    Req(String method) {
        this.method = method;
    }

    public String str(String name) {
        return params.get(name);
    }

    /** A required parameter; a missing or empty one answers code 400. */
    public String need(String name) throws ApiServer.ApiError {
        String v = params.get(name);
        if (v == null || v.isEmpty())
            throw new ApiServer.ApiError(400, "缺少参数" + name);
        return v;
    }

    public int num(String name, int defValue) throws ApiServer.ApiError {
        String v = params.get(name);
        if (v == null || v.isEmpty())
            return defValue;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(400, "参数错误" + name);
        }
    }
}
