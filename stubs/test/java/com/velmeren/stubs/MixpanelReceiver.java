// Stand-in for Mixpanel's server, which is not rebuilt and can't be reached from here: a receiver on
// 127.0.0.1 that takes what Mixpanel posts to its events endpoint (form field data, a base64 JSON
// array of events), keeps and prints each event, and answers 1 as the server does on success.
package com.velmeren.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MixpanelReceiver {

    private final HttpServer server;
    private final List<JSONObject> events = new CopyOnWriteArrayList<JSONObject>();

    public MixpanelReceiver() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/track", this::receive);
        server.start();
    }

    /** The URL for Mixpanel's EventsEndpoint setting. */
    public String eventsEndpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/track";
    }

    /** Every event received so far, in arrival order. */
    public List<JSONObject> events() {
        return events;
    }

    public void stop() {
        server.stop(0);
    }

    private void receive(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer = "1";
        try {
            for (String field : form.split("&")) {
                if (field.startsWith("data=")) {
                    String data = URLDecoder.decode(field.substring("data=".length()), StandardCharsets.UTF_8);
                    JSONArray batch = new JSONArray(new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8));
                    for (int i = 0; i < batch.length(); i++) {
                        JSONObject event = batch.getJSONObject(i);
                        System.out.println("receiver: " + event.getString("event") + " " + event.getJSONObject("properties"));
                        events.add(event);
                    }
                }
            }
        } catch (JSONException e) {
            answer = "0";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
