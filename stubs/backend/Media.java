// Stand-in for the app's backend (not part of the app): the media host (cdn.streamapp.example) and the
// Widevine licence server. Stream and download urls of the catalogue are served from this server under
// cdn/; every title is the same tiny generated HLS stream (480p and 720p variants, and 1080p where the title's download
// option lists it; each one file of MPEG-TS null packets addressed by byte ranges) or DASH manifest (one H.264 track in
// fragmented MP4 segments, one sample each), which names Widevine for a DRM title. Beside a title's stream, the
// time bar's preview thumbnails (thumbnails/<n>.jpg, one per ten seconds) are generated: one small image each, its colour
// from n.
// The licence server always refuses.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

import backend.BackendServer.Req;
import backend.BackendServer.Rsp;

final class Media {

    static final String CDN = "https://cdn.streamapp.example/";
    private static final String WIDEVINE = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed";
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
        server.openRoute("GET", "cdn/{kind}/{id}/thumbnails/{n}.jpg", this::thumbnail);
        // The player checks that a title has thumbnails with HEAD: the same answer without its body.
        server.openRoute("HEAD", "cdn/{kind}/{id}/thumbnails/{n}.jpg", r -> {
            Rsp rsp = thumbnail(r);
            rsp.raw = new byte[0];
            return rsp;
        });
        server.openRoute("POST", "AcquireLicense", r -> Rsp.error(403, "LICENSE_REFUSED", "No licence is granted"));
    }

    /** The content with its VOD and short stream and download urls and its live feed on this server instead of the media host. */
    static JsonObject local(JsonObject content, Req r) {
        for (String part : new String[]{"vod", "shorts", "feed"}) {
            if (content.has(part)) {
                content.add(part, JsonParser.parseString(content.get(part).toString().replace(CDN, r.base() + "cdn/")));
            }
        }
        return content;
    }

    private Rsp file(Req r) {
        String file = r.params[2];
        if (server.missingMedia.contains(r.params[1])) return Rsp.error(404, "NOT_FOUND", "No media file " + file);
        // a live channel's playlist is named by its feed symbol (the live screen asks for <server>/<symbol>.m3u8)
        if (file.equals("master.m3u8") || r.params[0].equals("live") && file.endsWith(".m3u8") && !file.matches("\\d+p\\.m3u8")) {
            return playlist("#EXTM3U\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=854x480,CODECS=\"avc1.4d401e\"\n480p.m3u8\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=1600000,RESOLUTION=1280x720,CODECS=\"avc1.4d401f\"\n720p.m3u8\n"
                    + (!fullHd(r.params[1]) ? "" : "#EXT-X-STREAM-INF:BANDWIDTH=3200000,RESOLUTION=1920x1080,CODECS=\"avc1.640028\"\n1080p.m3u8\n"));
        }
        if (file.matches("\\d+p\\.m3u8")) {
            String ts = file.replace(".m3u8", ".ts");
            int length = SEGMENT_PACKETS * PACKET;
            return playlist("#EXTM3U\n#EXT-X-VERSION:4\n#EXT-X-TARGETDURATION:2\n#EXT-X-PLAYLIST-TYPE:VOD\n"
                    + "#EXTINF:2.0,\n#EXT-X-BYTERANGE:" + length + "@0\n" + ts + "\n"
                    + "#EXTINF:2.0,\n#EXT-X-BYTERANGE:" + length + "@" + length + "\n" + ts + "\n#EXT-X-ENDLIST\n");
        }
        if (file.equals("manifest.mpd")) {
            return Rsp.bytes("application/dash+xml", mpd(drm(r.params[1])).getBytes(StandardCharsets.UTF_8));
        }
        // The DASH manifest's SegmentTemplate: its track's initialisation segment and its media segments, fragmented MP4.
        if (file.matches("\\w+_init\\.mp4")) {
            return Rsp.bytes("video/mp4", initSegment());
        }
        if (file.matches("\\w+_\\d+\\.m4s")) {
            return Rsp.bytes("video/iso.segment", mediaSegment(Integer.parseInt(file.substring(file.lastIndexOf('_') + 1, file.length() - 4))));
        }
        if (file.matches("\\w+\\.(ts|mp4|m4s)")) {
            // The whole file; the player skips to the byte range it asked for.
            Rsp rsp = Rsp.bytes("video/mp2t", VARIANT);
            synchronized (server.held) {
                if (server.held.contains(r.params[1])) rsp.heldFor = r.params[1];
            }
            return rsp;
        }
        return Rsp.error(404, "NOT_FOUND", "No media file " + file);
    }

    /** The preview thumbnail n of a title (its picture at n ten-second steps in): a 160x90 JPEG of one colour, its hue
     *  from n. */
    private Rsp thumbnail(Req r) {
        if (server.missingMedia.contains(r.params[1]) || !r.params[2].matches("\\d+")) {
            return Rsp.error(404, "NOT_FOUND", "No thumbnail " + r.params[2]);
        }
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[160 * 90];
        Arrays.fill(pixels, Color.HSBtoRGB(Integer.parseInt(r.params[2]) * 0.1f, 0.6f, 0.8f));
        image.setRGB(0, 0, 160, 90, pixels, 0, 160);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", jpeg);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Rsp.bytes("image/jpeg", jpeg.toByteArray());
    }

    /** Whether the catalogue's download option of the title lists a 1080p rendition. */
    private boolean fullHd(String systemId) {
        JsonObject vod = server.catalogue.content(systemId) == null ? null : server.catalogue.content(systemId).getAsJsonObject("vod");
        return vod != null && vod.has("downloadOption") && vod.getAsJsonObject("downloadOption").toString().contains("1080p");
    }

    /** Whether the catalogue protects the title's stream or download with DRM. */
    private boolean drm(String systemId) {
        JsonObject vod = server.catalogue.content(systemId) == null ? null : server.catalogue.content(systemId).getAsJsonObject("vod");
        if (vod == null) return false;
        JsonObject encode = vod.getAsJsonObject("activeEncode");
        JsonObject scheme = encode == null ? null : encode.getAsJsonObject("protectionScheme");
        return "DRM".equals(Catalogue.str(scheme, "type")) || "DRM".equals(Catalogue.str(vod.getAsJsonObject("downloadOption"), "protectionScheme"));
    }

    /** A DASH manifest of one 480p video representation; a DRM title's names Widevine with its PSSH box. */
    private static String mpd(boolean drm) {
        String protection = !drm ? "" : "<ContentProtection schemeIdUri=\"urn:mpeg:dash:mp4protection:2011\" value=\"cenc\"/>"
                + "<ContentProtection schemeIdUri=\"urn:uuid:" + WIDEVINE + "\"><cenc:pssh>" + Base64.getEncoder().encodeToString(pssh()) + "</cenc:pssh></ContentProtection>";
        return "<?xml version=\"1.0\"?>\n<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" xmlns:cenc=\"urn:mpeg:cenc:2013\" type=\"static\""
                + " mediaPresentationDuration=\"PT4S\" minBufferTime=\"PT2S\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\"><Period>"
                + "<AdaptationSet mimeType=\"video/mp4\" codecs=\"avc1.4d401e\">" + protection
                + "<SegmentTemplate timescale=\"1\" duration=\"2\" startNumber=\"1\" initialization=\"$RepresentationID$_init.mp4\" media=\"$RepresentationID$_$Number$.m4s\"/>"
                + "<Representation id=\"480p\" bandwidth=\"800000\" width=\"854\" height=\"480\"/></AdaptationSet></Period></MPD>";
    }

    /** The initialisation segment of the manifest's one video track (H.264, 854x480, time in ms): ftyp, and moov with
     *  the track's sample description (avc1, whose avcC gives 4-byte NAL lengths) and its fragment defaults (mvex). */
    private static byte[] initSegment() {
        byte[] avc1 = box("avc1", new byte[6], u16(1), new byte[16], u16(854), u16(480), new byte[50],
                box("avcC", new byte[] {1, 0x4D, 0x40, 0x1E, (byte) 0xFF, (byte) 0xE0, 0}));
        byte[] stbl = box("stbl", box("stsd", u32(0), u32(1), avc1), box("stts", new byte[8]), box("stsc", new byte[8]),
                box("stsz", new byte[12]), box("stco", new byte[8]));
        byte[] minf = box("minf", box("vmhd", u32(1), new byte[8]), box("dinf", box("dref", u32(0), u32(1), box("url ", u32(1)))), stbl);
        byte[] mdia = box("mdia", box("mdhd", new byte[12], u32(1000), u32(0), u16(0x55C4), u16(0)),
                box("hdlr", new byte[8], "vide".getBytes(StandardCharsets.US_ASCII), new byte[13]), minf);
        byte[] trak = box("trak", box("tkhd", u32(7), new byte[8], u32(1), new byte[60], u32(854 << 16), u32(480 << 16)), mdia);
        byte[] moov = box("moov", box("mvhd", new byte[12], u32(1000), new byte[80], u32(2)), trak,
                box("mvex", box("trex", u32(0), u32(1), u32(1), new byte[12])));
        return cat(box("ftyp", "iso6".getBytes(StandardCharsets.US_ASCII), u32(0), "iso6dash".getBytes(StandardCharsets.US_ASCII)), moov);
    }

    /** Media segment n (from 1) of that track: one 2 s fragment, a moof with its decode time and one sample, and the
     *  mdat holding the sample (one H.264 slice NAL unit behind its 4-byte length). */
    private static byte[] mediaSegment(int n) {
        byte[] sample = {0, 0, 0, 1, 0x65};
        byte[] traf = box("traf", box("tfhd", u32(0x020000), u32(1)), box("tfdt", u32(0x01000000), u32(0), u32((n - 1) * 2000)),
                box("trun", u32(0x000301), u32(1), u32(0), u32(2000), u32(sample.length)));
        byte[] moof = box("moof", box("mfhd", u32(0), u32(n)), traf);
        ByteBuffer.wrap(moof).putInt(moof.length - 12, moof.length + 8);  // the trun's data offset: from the moof to the sample
        return cat(moof, box("mdat", sample));
    }

    /** An MP4 box: its size, its type, then the parts of its payload. */
    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] part : parts) size += part.length;
        ByteBuffer box = ByteBuffer.allocate(size).putInt(size).put(type.getBytes(StandardCharsets.US_ASCII));
        for (byte[] part : parts) box.put(part);
        return box.array();
    }

    private static byte[] cat(byte[] first, byte[] second) {
        return ByteBuffer.allocate(first.length + second.length).put(first).put(second).array();
    }

    private static byte[] u32(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    private static byte[] u16(int value) {
        return ByteBuffer.allocate(2).putShort((short) value).array();
    }

    /** A Widevine PSSH box (version 0) whose data names a key id. */
    private static byte[] pssh() {
        byte[] data = "key-id:harbour".getBytes(StandardCharsets.UTF_8);
        ByteBuffer box = ByteBuffer.allocate(32 + data.length);
        UUID system = UUID.fromString(WIDEVINE);
        box.putInt(32 + data.length).put("pssh".getBytes(StandardCharsets.US_ASCII)).putInt(0)
                .putLong(system.getMostSignificantBits()).putLong(system.getLeastSignificantBits()).putInt(data.length).put(data);
        return box.array();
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
