// Stand-in for the content data server, which can't be had here: a small HTTP server on 127.0.0.1
// that serves the content ZIP and its version index ("<time>:<version>") under /_data, the ZIP
// made from the sample data in stubs/content. DataUpdater reaches it through the system property
// origy.data.url (see url()).
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ContentServer {
    public static final String ARCHIVE = "/_data/origy_data_240116.zip";
    public static final String INDEX = "/_data/origy_data_240116.txt";
    private final HttpServer server;
    public volatile byte[] archive;
    public volatile int version = 1;
    public volatile int archiveRequests;

    public ContentServer(File content) throws IOException {
        archive = zip(content);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/_data/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            if (path.equals(ARCHIVE)) {
                archiveRequests++;
                body = archive;
            } else if (path.equals(INDEX)) {
                body = (System.currentTimeMillis() + ":" + version).getBytes(StandardCharsets.UTF_8);
            } else {
                body = null;
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    /** The base URL of the data, for the origy.data.url property. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/_data";
    }

    public void stop() {
        server.stop(0);
    }

    /** A ZIP of every file below root, named by its path under root, each folder before its files. */
    public static byte[] zip(File root) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            add(out, root, "");
        }
        return bytes.toByteArray();
    }

    private static void add(ZipOutputStream out, File folder, String prefix) throws IOException {
        File[] files = folder.listFiles();
        Arrays.sort(files);
        for (File file : files) {
            String name = prefix + file.getName();
            if (file.isDirectory()) {
                out.putNextEntry(new ZipEntry(name + "/"));
                out.closeEntry();
                add(out, file, name + "/");
            } else {
                out.putNextEntry(new ZipEntry(name));
                out.write(Files.readAllBytes(file.toPath()));
                out.closeEntry();
            }
        }
    }
}
