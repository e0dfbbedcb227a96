// Stand-in for the SG SDK's HTTP helper (com.sg.brironor.util.HttpClient): a real form POST on a
// worker thread. System property "sg.http.server" (host:port; Unity sets it from the sgconfig key
// "httpServer" when the run has not) replaces the URL's host and port, so the info server that
// AndroidPay names can be one on this machine.
package com.sg.brironor.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {

	public static abstract class Request {
		final String params;

		public Request(String params) {
			this.params = params;
		}

		public abstract void success(String response) throws Exception;

		public abstract void fail(int code);
	}

	/** POSTs the request's params to url; success(body) on HTTP 200, else fail(code), -1 on IO error. */
	public static void sendRequest(final Request request, final String url, final int timeout) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code;
				String body;
				try {
					URL u = new URL(url);
					String server = System.getProperty("sg.http.server");
					if (server != null && !server.isEmpty()) {
						u = new URL(u.getProtocol() + "://" + server + u.getFile());
					}
					HttpURLConnection conn = (HttpURLConnection) u.openConnection();
					conn.setConnectTimeout(timeout);
					conn.setReadTimeout(timeout);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
					try (OutputStream out = conn.getOutputStream()) {
						out.write(request.params.getBytes("utf-8"));
					}
					code = conn.getResponseCode();
					ByteArrayOutputStream buf = new ByteArrayOutputStream();
					if (code == HttpURLConnection.HTTP_OK) {
						try (InputStream in = conn.getInputStream()) {
							byte[] b = new byte[4096];
							for (int n; (n = in.read(b)) != -1;) {
								buf.write(b, 0, n);
							}
						}
					}
					conn.disconnect();
					body = buf.toString("utf-8");
				} catch (Exception e) {
					System.err.println("HttpClient " + url + ": " + e);
					request.fail(-1);
					return;
				}
				if (code != HttpURLConnection.HTTP_OK) {
					request.fail(code);
					return;
				}
				try {
					request.success(body);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, "HttpClient").start();
	}
}
