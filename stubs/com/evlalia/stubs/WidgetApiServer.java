/*
 * Stand-in for the app's own server behind /api/widget, which can't be had here. It keeps one widget
 * state (the JSON the widget reads) per token, in memory:
 *   PUT /api/widget?token=T   stores the request body as T's state (204);
 *   GET /api/widget?token=T   answers T's state (200), or 401 for a token it was never given.
 * Start it by hand on a loopback port: java stubs/com/evlalia/stubs/WidgetApiServer.java 8787
 */
package com.evlalia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WidgetApiServer {
    private final Map<String, byte[]> states = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Listens on 127.0.0.1 at the given port (0: any free one). */
    public WidgetApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/widget", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void put(String token, String stateJson) {
        states.put(token, stateJson.getBytes(StandardCharsets.UTF_8));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String token = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("token=")) {
                token = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
            }
        }
        if ("PUT".equals(exchange.getRequestMethod())) {
            states.put(token, exchange.getRequestBody().readAllBytes());
            exchange.sendResponseHeaders(204, -1);
        } else if (states.containsKey(token)) {
            byte[] body = states.get(token);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } else {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_UNAUTHORIZED, -1);
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        WidgetApiServer server = new WidgetApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("Widget API stand-in at " + server.url() + "/api/widget");
    }
}
