// Stand-in for the remote prediction service, run on a loopback port by the tests and the app's
// start: it decodes the posted PNG, upscales it 2x for real and serves the result.
package predictions;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.*;
import javax.imageio.ImageIO;

public final class PredictionServer {

    final Map<String, Prediction> predictions = new ConcurrentHashMap<>();
    final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });
    final HttpServer server;
    final String base;
    volatile BufferedImage lastInput;
    volatile String failNext;

    PredictionServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + port();
        server.setExecutor(pool);
        server.createContext("/v1/predictions", this::predictions);
        server.createContext("/pbxt/", this::delivery);
    }

    /** Starts a server and points the app's prediction and delivery URLs at it. */
    public static PredictionServer start() {
        try {
            PredictionServer s = new PredictionServer();
            s.server.start();
            System.setProperty("enhancer.predictions.url", s.base + "/v1/predictions");
            System.setProperty("enhancer.prediction.url", s.base + "/v1/predictions/");
            System.setProperty("enhancer.delivery.url", s.base + "/pbxt/");
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The image decoded from the last POSTed prediction, or null if it was undecodable. */
    public BufferedImage lastInput() {
        return lastInput;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Makes the next POSTed prediction end as failed with this error. */
    public void failNext(String error) {
        failNext = error;
    }

    void predictions(HttpExchange x) throws IOException {
        try (x) {
            String auth = x.getRequestHeaders().getFirst("Authorization");
            String path = x.getRequestURI().getPath().replaceAll("/+$", "");
            boolean post = x.getRequestMethod().equals("POST");
            Prediction p = predictions.get(path.substring(path.lastIndexOf('/') + 1));
            // Any non-blank Token value passes here, while the real service answers 401 to a token
            // it does not know.
            if (auth == null || !auth.startsWith("Token ") || auth.substring(6).isBlank()) {
                send(x, 401, "{\"detail\":\"no token\"}");
            } else if (post && path.equals("/v1/predictions")) {
                create(x);
            } else if (post || p == null || !path.startsWith("/v1/predictions/")) {
                send(x, 404, "{\"detail\":\"not found\"}");
            } else {
                send(x, 200, p.json());
                // Work starts once a client has seen the prediction's state, so pollers see a
                // non-final status first.
                if (p.begun.compareAndSet(false, true)) {
                    pool.execute(p::run);
                }
            }
        }
    }

    void create(HttpExchange x) throws IOException {
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String img = field(body, "img");
        int comma = img == null ? -1 : img.indexOf(";base64,");
        // Only the presence of version is checked and its value is never used, so every version
        // gets the same 2x upscale, while the real service runs the model that version names.
        if (field(body, "version") == null || comma < 0 || !img.startsWith("data:")) {
            send(x, 422, "{\"detail\":\"need version and input.img\"}");
            return;
        }
        Prediction p = new Prediction();
        try {
            p.input = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(img.substring(comma + 8))));
        } catch (IOException | IllegalArgumentException e) {
            // left null: undecodable
        }
        lastInput = p.input;
        p.error = p.input == null ? "cannot decode input image" : failNext;
        failNext = null;
        predictions.put(p.id, p);
        send(x, 201, p.json());
    }

    void delivery(HttpExchange x) throws IOException {
        try (x) {
            String[] parts = x.getRequestURI().getPath().split("/");
            Prediction p = parts.length == 4 && parts[3].equals("out.png") ? predictions.get(parts[2]) : null;
            byte[] png = p == null ? null : p.output;
            if (png == null) {
                x.sendResponseHeaders(404, -1);
                return;
            }
            x.getResponseHeaders().set("Content-Type", "image/png");
            x.sendResponseHeaders(200, png.length);
            x.getResponseBody().write(png);
        }
    }

    // The string value of the first "key":"..." in the body.
    static String field(String body, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        return m.find() ? m.group(1).replace("\\/", "/") : null;
    }

    static String quote(String s) {
        return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange x, int code, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json");
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
    }

    final class Prediction {
        final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        final AtomicBoolean begun = new AtomicBoolean();
        BufferedImage input;
        volatile String status = "starting", error;
        volatile byte[] output;

        void run() {
            status = "processing";
            try {
                if (error == null) {
                    int w = input.getWidth() * 2, h = input.getHeight() * 2;
                    BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
                    Graphics2D g = out.createGraphics();
                    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                    g.drawImage(input, 0, 0, w, h, null);
                    g.dispose();
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(out, "png", png);
                    output = png.toByteArray();
                    status = "succeeded";
                    return;
                }
            } catch (Exception e) {
                error = String.valueOf(e);
            }
            status = "failed";
        }

        String json() {
            String s = status;
            return "{\"id\":\"" + id + "\",\"status\":\"" + s + "\",\"output\":"
                    + quote(s.equals("succeeded") ? base + "/pbxt/" + id + "/out.png" : null)
                    + ",\"error\":" + quote(s.equals("failed") ? error : null) + "}";
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start().base);
        Thread.currentThread().join();
    }
}
