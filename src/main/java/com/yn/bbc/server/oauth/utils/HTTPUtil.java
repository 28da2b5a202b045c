/*
 * Posts an authorization code to a client application as a plain HTTP form body and returns the
 * client's reply text.
 */
package com.yn.bbc.server.oauth.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.springframework.util.StreamUtils;

public class HTTPUtil {

	/**
	 * POST 表单参数 code 到 url，返回应答内容
	 */
	public static String sendCode(String url, String code) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		// Without this flag, getOutputStream refuses to let the body be written.
		connection.setDoOutput(true);
		// The code is URL-encoded into a single form field, code=value.
		connection.getOutputStream().write(("code=" + URLEncoder.encode(code, "UTF-8")).getBytes(StandardCharsets.UTF_8));
		try (InputStream in = connection.getInputStream()) {
			// Reading the input stream completes the exchange and throws IOException on an error
			// status; trimming drops a trailing newline from the reply.
			return StreamUtils.copyToString(in, StandardCharsets.UTF_8).trim();
		}
	}
}
