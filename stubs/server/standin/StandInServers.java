/*
 * Stand-in for the servers the app talks to, as one small HTTP program on 127.0.0.1: the protocol document, the URL
 * check, the API (config and every other call), the translation service, the daily sentence, its pictures and the
 * update archive. API and protocol bodies use the app's own NetWorkStringUtil encoding.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.yy.base.base_network.NetWorkStringUtil;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Every answer here comes from fixed tables and this object's fields, not from real services: any
 * path under api/ answers code 0 and "ok", and only updateConfigData and loadConfigData add data,
 * built from backState, forceState and zipPassword, which a test may set.
 */
public class StandInServers {
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
    public static final String PACKAGE_FILE = "translator.apk";

    private static final String[][] WORDS = {
            // en, zh, de, ru, fra, kor, pt, jp, spa, it
            {"hello", "你好", "hallo", "привет", "bonjour", "안녕", "olá", "こんにちは", "hola", "ciao"},
            {"world", "世界", "welt", "мир", "monde", "세계", "mundo", "世界", "mundo", "mondo"},
            {"good", "好", "gut", "хорошо", "bon", "좋은", "bom", "良い", "bueno", "buono"},
            {"morning", "早上", "morgen", "утро", "matin", "아침", "manhã", "朝", "mañana", "mattina"},
            {"book", "书", "buch", "книга", "livre", "책", "livro", "本", "libro", "libro"},
            {"thanks", "谢谢", "danke", "спасибо", "merci", "감사", "obrigado", "ありがとう", "gracias", "grazie"},
    };
    private static final List<String> LANGS = java.util.Arrays.asList("en", "zh", "de", "ru", "fra", "kor", "pt",
            "jp", "spa", "it");
    private static final String[][] SENTENCES = {
            {"Every day is a new beginning.", "每一天都是新的开始。"},
            {"Practice makes perfect.", "熟能生巧。"},
            {"Knowledge is power.", "知识就是力量。"},
    };

    private final HttpServer server;
    private final Gson gson = new Gson();
    public final String base;
    /** The last form of each API call, its "req" field decoded. */
    public final Map<String, Map<String, String>> apiRequests = new ConcurrentHashMap<>();
    /** Every path asked for, in order. */
    public final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());
    /** What the config answers carry; a test may change them. */
    public volatile int backState = 0;
    public volatile int forceState = 0;
    public static final String ARCHIVE_PASSWORD = "update-pass";
    public volatile String zipPassword = ARCHIVE_PASSWORD;

    public StandInServers() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals("/protocol")) {
                send(exchange, 200, NetWorkStringUtil.requestString(gson.toJson(protocol())), "text/plain");
            } else if (path.equals("/check")) {
                Map<String, String> entity = new HashMap<>();
                entity.put("pact_url", base);
                entity.put("domain_url", "api/");
                send(exchange, 200, NetWorkStringUtil.requestString(gson.toJson(entity)), "text/plain");
            } else if (path.startsWith("/api/")) {
                send(exchange, 200, NetWorkStringUtil.requestString(gson.toJson(api(path.substring(5), exchange))),
                        "application/json");
            } else if (path.equals("/translate")) {
                send(exchange, 200, gson.toJson(translate(form(body(exchange)))), "application/json");
            } else if (path.equals("/sentence")) {
                send(exchange, 200, gson.toJson(sentence(query.get("date"), query.get("type"))), "application/json");
            } else if (path.startsWith("/pictures/")) {
                sendBytes(exchange, picture(path.substring("/pictures/".length())), "image/png");
            } else if (path.equals("/update.zip")) {
                sendBytes(exchange, archive(), "application/zip");
            } else {
                send(exchange, 404, "", "text/plain");
            }
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e), "text/plain");
        }
    }

    private Map<String, Object> protocol() {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("userAuthTipTitle", "Welcome");
        vo.put("userAuthTip", "Please read the [jump=7 ext=0 colorType=1]User Agreement[/jump] and the "
                + "[jump=8 ext=0 colorType=1]Privacy Policy[/jump] before you go on.");
        vo.put("refuseButtonTitle", "Refuse");
        vo.put("agreeButtonTitle", "Agree");
        vo.put("pactTipTitle", "I have read the [jump=7 ext=0 colorType=1]User Agreement[/jump] and the "
                + "[jump=8 ext=0 colorType=1]Privacy Policy[/jump]");
        vo.put("userPact", "User Agreement: use this translator kindly.");
        vo.put("privacyPact", "Privacy Policy: your words stay on your device.");
        return vo;
    }

    private Map<String, Object> api(String method, HttpExchange exchange) throws IOException {
        Map<String, String> fields = form(body(exchange));
        if (fields.containsKey("req")) {
            fields.put("req", NetWorkStringUtil.responseString(fields.get("req")));
        }
        apiRequests.put(method, fields);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 0);
        result.put("message", "ok");
        result.put("login", false);
        if (method.equals("updateConfigData") || method.equals("loadConfigData")) {
            Map<String, Object> initData = new LinkedHashMap<>();
            initData.put("uniqueId", 1001);
            initData.put("staticUrl", base + "update.zip");
            initData.put("zipPassword", zipPassword);
            initData.put("backState", backState);
            initData.put("backFace", base + "pictures/update.png");
            initData.put("forceState", forceState);
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("initDataVo", initData);
            result.put("data", config);
        }
        return result;
    }

    private Map<String, Object> translate(Map<String, String> form) throws Exception {
        Map<String, Object> answer = new LinkedHashMap<>();
        String q = form.get("q"), from = form.get("from"), to = form.get("to");
        String sign = md5(form.get("appid") + q + form.get("salt") + SECRET_KEY);
        if (!APP_ID.equals(form.get("appid")) || !sign.equals(form.get("sign"))) {
            answer.put("error_code", "54001");
            answer.put("error_msg", "Invalid Sign");
            return answer;
        }
        if (q == null || q.isEmpty() || to == null || !LANGS.contains(to)) {
            answer.put("error_code", "58001");
            answer.put("error_msg", "INVALID_TO_PARAM");
            return answer;
        }
        List<Map<String, String>> results = new ArrayList<>();
        for (String line : q.split("\n")) {
            Map<String, String> result = new LinkedHashMap<>();
            result.put("src", line);
            result.put("dst", translateLine(line, from, to));
            results.add(result);
        }
        answer.put("from", from);
        answer.put("to", to);
        answer.put("trans_result", results);
        return answer;
    }

    /** Word by word through the table; a word it lacks stays as it is. Chinese is read by longest match. */
    static String translateLine(String line, String from, String to) {
        List<String> tokens = new ArrayList<>();
        String text = line.toLowerCase();
        int i = 0;
        while (i < text.length()) {
            if (Character.isWhitespace(text.charAt(i))) {
                i++;
                continue;
            }
            String match = null;
            for (String[] row : WORDS) {
                for (String word : row) {
                    if (text.startsWith(word, i) && (match == null || word.length() > match.length())) {
                        match = word;
                    }
                }
            }
            if (match == null) {
                int end = i;
                while (end < text.length() && !Character.isWhitespace(text.charAt(end))) {
                    end++;
                }
                match = text.substring(i, end);
            }
            tokens.add(match);
            i += match.length();
        }
        StringBuilder out = new StringBuilder();
        boolean spaced = !to.equals("zh") && !to.equals("jp");
        for (String token : tokens) {
            String word = token;
            for (String[] row : WORDS) {
                int index = "auto".equals(from) ? java.util.Arrays.asList(row).indexOf(token) : LANGS.indexOf(from);
                if (index >= 0 && row[index].equals(token)) {
                    word = row[LANGS.indexOf(to)];
                    break;
                }
            }
            if (out.length() > 0 && spaced) {
                out.append(' ');
            }
            out.append(word);
        }
        return out.toString();
    }

    /**
     * Unlike a daily-sentence service, this serves one of only three fixed sentences. It picks the
     * sentence by whole days since the epoch, modulo 3, and type "last" steps back one day first.
     */
    private Map<String, Object> sentence(String date, String type) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        if (date != null && !date.isEmpty()) {
            day.setTime(format.parse(date));
        }
        if ("last".equals(type)) {
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        int index = (int) (day.getTimeInMillis() / 86_400_000L % SENTENCES.length);
        String dateline = format.format(day.getTime());
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("sid", String.valueOf(index + 1));
        bean.put("content", SENTENCES[index][0]);
        bean.put("note", SENTENCES[index][1]);
        bean.put("translation", SENTENCES[index][1]);
        bean.put("picture", base + "pictures/sentence" + index + ".png");
        bean.put("picture2", base + "pictures/sentence" + index + ".png");
        bean.put("dateline", dateline);
        return bean;
    }

    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0xFF000000 | name.hashCode()));
        graphics.fillRect(0, 0, 64, 48);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A password-protected zip holding one package file (compressible, so the app's unzip progress reaches 100%). */
    private byte[] archive() throws Exception {
        File dir = Files.createTempDirectory("standin").toFile();
        File zip = new File(dir, "update.zip");
        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
        parameters.setPassword(ARCHIVE_PASSWORD);
        parameters.setFileNameInZip(PACKAGE_FILE);
        parameters.setSourceExternalStream(true);
        new ZipFile(zip).addStream(new ByteArrayInputStream("package ".repeat(1000).getBytes(StandardCharsets.UTF_8)), parameters);
        return Files.readAllBytes(zip.toPath());
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String text, String type) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendBytes(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
