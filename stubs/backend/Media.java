// Stand-in for the app's backend (not part of the app): the media host (cdn.streamapp.example) and the
// Widevine licence server. Stream and download urls of the catalogue are served from this server under
// cdn/; every title is the same tiny generated clear HLS stream (480p and 720p variants, each one file of
// MPEG-TS null packets addressed by byte ranges). The licence server always refuses.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import backend.BackendServer.Req;
import backend.BackendServer.Rsp;

final class Media {

    static final String CDN = "https://cdn.streamapp.example/";
    private static final int PACKET = 188;
    /** Packets in one segment; two segments make a variant of about 1.1 MB. */
    private static final int SEGMENT_PACKETS = 3000;
    private static final byte[] VARIANT = nullPackets(2 * SEGMENT_PACKETS);

    private final BackendServer server;

    Media(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.openRoute("GET", "cdn/{kind}/{id}/{file}", this::file);
        server.openRoute("POST", "AcquireLicense", r -> Rsp.error(403, "LICENSE_REFUSED", "No licence is granted"));
    }

    /** The content with its stream and download urls on this server instead of the media host. */
    static JsonObject local(JsonObject content, Req r) {
        return JsonParser.parseString(content.toString().replace(CDN, r.base() + "cdn/")).getAsJsonObject();
    }

    private Rsp file(Req r) {
        String file = r.params[2];
        if (file.equals("master.m3u8")) {
            return playlist("#EXTM3U\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=854x480,CODECS=\"avc1.4d401e\"\n480p.m3u8\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=1600000,RESOLUTION=1280x720,CODECS=\"avc1.4d401f\"\n720p.m3u8\n");
        }
        if (file.matches("\\d+p\\.m3u8")) {
            String ts = file.replace(".m3u8", ".ts");
            int length = SEGMENT_PACKETS * PACKET;
            return playlist("#EXTM3U\n#EXT-X-VERSION:4\n#EXT-X-TARGETDURATION:2\n#EXT-X-PLAYLIST-TYPE:VOD\n"
                    + "#EXTINF:2.0,\n#EXT-X-BYTERANGE:" + length + "@0\n" + ts + "\n"
                    + "#EXTINF:2.0,\n#EXT-X-BYTERANGE:" + length + "@" + length + "\n" + ts + "\n#EXT-X-ENDLIST\n");
        }
        if (file.matches("\\d+p\\.ts")) {
            // The whole file; the player skips to the byte range it asked for.
            return Rsp.bytes("video/mp2t", VARIANT);
        }
        return Rsp.error(404, "NOT_FOUND", "No media file " + file);
    }

    private static Rsp playlist(String text) {
        return Rsp.bytes("application/x-mpegURL", text.getBytes(StandardCharsets.UTF_8));
    }

    /** MPEG-TS null packets (sync byte, PID 0x1FFF, payload only, stuffing). */
    private static byte[] nullPackets(int count) {
        byte[] bytes = new byte[count * PACKET];
        Arrays.fill(bytes, (byte) 0xFF);
        for (int i = 0; i < count; i++) {
            bytes[i * PACKET] = 0x47;
            bytes[i * PACKET + 1] = 0x1F;
            bytes[i * PACKET + 3] = (byte) (0x10 | (i & 0x0F));
        }
        return bytes;
    }
}
