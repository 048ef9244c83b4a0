/*
 * Makes placeholder media instead of real photos, audio and e-paper issues. image gives one solid
 * colour whose hue comes from the name's hash, and silentWav gives 8 kHz silence. editionZip
 * builds an issue package whose pages are such images and whose article frames cycle through the
 * articles it is handed.
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/** Generated media: solid-colour PNG/JPEG placeholders, a short silent WAV, and e-paper issue packages. */
final class Media {
    private Media() {}

    /** A solid colour picked from the name, so the same name always gives the same image. */
    static byte[] image(String name, int w, int h, String format) throws IOException {
        // Sizes are clamped to 1..2000 pixels whatever the query asks, so w=5000 gives an image
        // 2000 pixels wide.
        w = Math.max(1, Math.min(w, 2000));
        h = Math.max(1, Math.min(h, 2000));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        float hue = (name.hashCode() & 0xffff) / 65535f;
        g.setColor(Color.getHSBColor(hue, 0.45f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** Half a second of silence: 8 kHz, mono, 8-bit PCM. */
    static byte[] silentWav() {
        return silentWav(500);
    }

    /** Silence of the given length: 8 kHz, mono, 8-bit PCM. */
    static byte[] silentWav(long millis) {
        int samples = (int) (millis * 8);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le32(o, 36 + samples);
        o.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le32(o, 16);
        le16(o, 1);          // PCM
        le16(o, 1);          // mono
        le32(o, 8000);       // sample rate
        le32(o, 8000);       // byte rate
        le16(o, 1);          // block align
        le16(o, 8);          // bits per sample
        o.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le32(o, samples);
        for (int k = 0; k < samples; k++) o.write(128); // unsigned 8-bit silence
        return o.toByteArray();
    }

    private static void le16(ByteArrayOutputStream o, int v) { o.write(v & 0xff); o.write((v >> 8) & 0xff); }
    private static void le32(ByteArrayOutputStream o, int v) { le16(o, v & 0xffff); le16(o, (v >>> 16) & 0xffff); }

    /**
     * The issue package: index.json (sections + pages with frames, as app/model2 and newspaperreader
     * read it), one PNG per page, one HTML file and one image per article frame.
     */
    static byte[] editionZip(Map<String, Object> edition, List<Map<String, Object>> articles, String base)
            throws IOException {
        String id = String.valueOf(edition.get("id"));
        int pageCount = ((Number) edition.get("pageCount")).intValue();
        List<Object> pages = new ArrayList<>();
        List<Object> sections = new ArrayList<>();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            int next = 0;
            for (int p = 1; p <= pageCount; p++) {
                String file = String.format("page-%02d.png", p);
                boolean adPage = p == pageCount && pageCount > 2;
                List<Object> frames = new ArrayList<>();
                List<Object> frameIds = new ArrayList<>();
                for (int f = 0; f < 2 && !adPage && !articles.isEmpty(); f++) {
                    Map<String, Object> a = articles.get(next++ % articles.size());
                    String articleId = String.valueOf(a.get("articleId"));
                    String frameId = "p" + p + "f" + (f + 1);
                    String html = "articles/" + articleId + ".html";
                    String pic = "articles/" + articleId + ".png";
                    double top = f == 0 ? 0.05 : 0.52;
                    String contour = String.format("0.05,%.2f,0.95,%.2f,0.95,%.2f,0.05,%.2f", top, top, top + 0.43, top + 0.43);
                    frames.add(Json.obj("url", base + "/api/v1/Render/Article/" + articleId, "article_id", articleId,
                            "article_image", pic, "article_author", "Staff reporter", "title", a.get("headline"),
                            "description", a.get("intro"), "id", frameId, "type", "article", "urn", "urn:article:" + articleId,
                            "rel", html,
                            "images", List.of(Json.obj("id", frameId + "-img", "rel", pic,
                                    "caption", Json.obj("id", frameId + "-cap", "rel", "articles/" + articleId + "-caption.html"))),
                            "regions", List.of(Json.obj("Contour", contour, "type", "article")),
                            "order", next));
                    frameIds.add(frameId);
                    put(zip, html, ("<html><body><h1>" + a.get("headline") + "</h1><p>" + a.get("intro") + "</p>"
                            + a.get("body") + "</body></html>").getBytes(StandardCharsets.UTF_8));
                    put(zip, "articles/" + articleId + "-caption.html",
                            ("<p>Photo for: " + a.get("headline") + "</p>").getBytes(StandardCharsets.UTF_8));
                    put(zip, pic, image("article-" + articleId, 320, 200, "png"));
                }
                String sectionName = adPage ? "Advertentie" : p == 1 ? "Front page" : p % 2 == 0 ? "News" : "Background";
                sections.add(Json.obj("id", "s" + p + "+" + sectionName.toLowerCase().replace(' ', '-'),
                        "name", sectionName, "frames", frameIds));
                pages.add(Json.obj("id", id + "-p" + p, "page_id", file, "label", String.valueOf(p),
                        "images", List.of(Json.obj("href", base + "/media/img/" + id + "-page-" + p + ".png?w=600&h=800", "rel", file)),
                        "frames", frames));
                put(zip, file, image(id + "-page-" + p, 600, 800, "png"));
            }
            Map<String, Object> index = Json.obj("id", id, "publicationId", edition.get("publicationId"),
                    "publicationDate", edition.get("publicationDate"), "title", edition.get("title"),
                    "sections", sections, "pages", pages);
            put(zip, "index.json", Json.write(index).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        try {
            zip.putNextEntry(new ZipEntry(name));
        } catch (java.util.zip.ZipException dup) {
            // ZipOutputStream throws ZipException for a repeated entry name, so a second copy of
            // an article's files is dropped and the first is kept.
            return; // the same article shown twice in one issue
        }
        zip.write(data);
        zip.closeEntry();
    }
}
