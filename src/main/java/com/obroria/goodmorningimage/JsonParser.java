/*
 * Sends one HTTP request built from name/value pairs and parses the whole answer body as a JSON
 * object. The pairs are URL-encoded into one query string first. That string goes into a form body
 * for "POST" or is appended to the url for any other method. A failure to connect, read or parse
 * yields an empty object, the same as an empty JSON answer.
 */
package com.obroria.goodmorningimage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a JSON object from a web address.
 */
public class JsonParser {

    /**
     * GET sends the params in the query, POST in a form body. On an I/O or
     * JSON error the answer is an empty JSONObject.
     */
    public static JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        HttpURLConnection connection = null;
        try {
            // Each pair becomes name=value, joined by '&' and UTF-8 URL-encoded, and a null value
            // is sent as an empty string; for example, ("q", "a b") and ("p", null) give q=a+b&p=.
            StringBuilder query = new StringBuilder();
            for (NameValuePair param : params) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(param.getName(), "UTF-8"));
                query.append('=');
                query.append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }

            // Only the exact string "POST" takes this branch; any other method, null included, is
            // sent as a GET.
            if ("POST".equals(method)) {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                OutputStream out = connection.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            } else {
                if (query.length() > 0) {
                    // A url that already has a query gets "&" instead of a second "?"; this
                    // rewritten url is also the one logged on failure.
                    url = url + (url.contains("?") ? "&" : "?") + query;
                }
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line).append('\n');
            }
            reader.close();
            // The body is read whole before parsing, so a top-level JSON array or plain text ends
            // in the JSONException branch.
            return new JSONObject(body.toString());
        } catch (IOException e) {
            Logger.log("JsonParser: request to " + url + " failed: " + e);
        } catch (JSONException e) {
            Logger.log("JsonParser: answer of " + url + " is no JSON object: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new JSONObject();
    }
}
