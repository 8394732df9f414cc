/*
 * Sends a map of string pairs as a URL-encoded form POST and writes the server's reply, line by
 * line, to the debug log. openConnection sets 3-second connect and read timeouts and, for HTTPS,
 * installs a socket factory built from a fresh SSLContext. postForm builds the body, writes it,
 * and only then reads the response. Nothing from the response is returned; it only reaches the
 * log.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpPoster {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Applied separately to connecting and to each read wait.
     */
    private static final int TIMEOUT_MS = 3000;

	private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException
	{
		URLConnection conn =  url.openConnection();

        if (conn instanceof HttpsURLConnection) {
            SSLContext sc;
            sc = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // null trust managers keep the platform's certificate validation
            sc.init(new KeyManager[0], null, new SecureRandom());
            // The context was initialised with no key managers, so no client certificate is
            // offered.
            SSLSocketFactory sf = sc.getSocketFactory();
            HttpsURLConnection httpsConn = (HttpsURLConnection) conn;
            httpsConn.setSSLSocketFactory(sf);
        }
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);

        return conn;
    }


	public static void postForm(Map<?, ?> data, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException
	{
		URLConnection conn = openConnection(url);

		StringBuilder bodyBuilder = new StringBuilder();
		Iterator<?> iterator = data.keySet().iterator();

		// constructs the POST body using the parameters
		while (iterator.hasNext()) {
			if (bodyBuilder.length() != 0)
				bodyBuilder.append('&');
			// Keys and values must be Strings or the casts throw ClassCastException. Pairs follow
			// the map's iteration order, so {a="1 2", b="x"} gives a=1+2&b=x.
			String key = (String) iterator.next();
			bodyBuilder.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
			bodyBuilder.append('=');
			bodyBuilder.append(URLEncoder.encode((String) data.get(key),
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
		String body = bodyBuilder.toString();

		// Must be set before getOutputStream, which otherwise refuses to write; on HTTP
		// connections it also turns the default GET into POST.
		conn.setDoOutput(true);

		// Use HTTP Post to send message
		OutputStreamWriter writer = null;
		writer = new OutputStreamWriter(conn.getOutputStream());
		AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
		writer.write(body);
		writer.flush();
		writer.close();
		AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

		// Read the response
		BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		// The getInputStream call above throws IOException on HTTP error statuses, so only
		// successful replies are logged here.
		String line;

		while ((line = reader.readLine()) != null)
			// log each response line
			AppLog.debug(TAG, line);
		reader.close();
	}
}
