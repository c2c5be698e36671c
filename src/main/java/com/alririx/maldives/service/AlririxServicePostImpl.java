/*
 * Sends each Action's request as an HTTP GET to one of two base addresses held in API and passes
 * the body to the action's parseResponse. execute and executeBitmap build a path from the web
 * service name plus the request data. getJSONfromURL reads the body as text, while getImagefromURL
 * decodes it as a bitmap and re-encodes it as Base64 PNG text before parsing. The static
 * useGlobalSecondaryUrl flag, shared through the singleton, chooses the base address for text
 * requests. It is flipped whenever a request against API.AISATS_API fails, after which the same
 * path is requested again. Constants.SERVERMESSAGE receives the reason phrase or an error text.
 */
package com.alririx.maldives.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.alririx.maldives.utils.API;
import com.alririx.maldives.utils.Constants;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Description :
 * AlririxServicePostImpl.java
 * Implementation of Alririx Service using HTTP GET requests.
 */
public class AlririxServicePostImpl implements AlririxService {

    //Instance of AlririxServicePostImpl
    private static AlririxServicePostImpl sAlririxServicePostImpl = new AlririxServicePostImpl();
    /**
     * Public and static, so a flip caused by one request changes the base address that every later
     * text request starts from, across all callers and threads.
     */
    public static boolean useGlobalSecondaryUrl = false;

    /**
     * Provides the instance of Aisats Service
     *
     * @return Returns an instance of AlririxService
     */
    public static AlririxService provideDeshBoardService() {
        // Returns the eagerly created instance; the class keeps no per-instance state, so one
        // object serves all callers.
        return sAlririxServicePostImpl;
    }

    /**
     * Gets the Web Service Url
     *
     * @param action contains the Action that needs to be executed
     * @return Web Service Url
     */
    private <T extends ActionResponse> String getQueryUrl(
            Action<T> action) {
        // Yields the web service name, or an empty string when it is null, in which case the
        // request data alone forms the path.
        StringBuffer query = new StringBuffer();
        if (action.getWebServiceName() != null) {
            query.append(action.getWebServiceName());
        }
        return query.toString();
    }

    @Override
    public <T extends ActionResponse> ActionResponse execute(
            Action<T> action) {
        // The path is the service name followed directly by the request data with no separator, so
        // name "getItems" and data "?id=3" give "getItems?id=3"; the base address is prefixed
        // later.
        String url = getQueryUrl(action);
        String requestData = action.getRequestData();
        return getJSONfromURL(url + requestData, action);
    }

    /**
     * Builds a client whose connection manager can be shared between threads, using HTTP/1.1 with
     * UTF-8 content and default plain and SSL socket factories on ports 80 and 443. Any exception
     * during setup falls back to a client with default settings. A new client is built for every
     * request.
     */
    public HttpClient getNewHttpClient() {
        HttpClient client = null;
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);

            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

            client = new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            client = new DefaultHttpClient();
        }
        return client;
    }

    /**
     * Gets the Aisats Service Response from HTTP GET method
     *
     * @param url    contains the Web Service Url
     * @param action contains the Action that needs to be executed
     * @return response based on the Action Response type
     */
    private <T extends ActionResponse> ActionResponse getJSONfromURL(
            String url, Action<T> action) {
        InputStream is = null;
        ActionResponse response = null;

        // The two characters are replaced in the full address after the base is prefixed. For
        // example, a path "a|b c" is sent as "a%7Cb+c", because URLEncoder turns a space into "+".
        String neededCharacter = "|";
        String neededCharacter2 = " ";
        // Keeps the path without any base so that a retry can prefix the other base address.
        String url2 = url;
        if (useGlobalSecondaryUrl)
            url = API.AISATS_API2 + url;
        else
            url = API.AISATS_API + url;
        try {
            // converting character to UTF-8 format
            // neededCharacter variable contain needed character
            neededCharacter = URLEncoder.encode(neededCharacter, "UTF-8");
            url = url.replace("|", neededCharacter);
            //URL contains ULR which should be encoded
            neededCharacter2 = URLEncoder.encode(neededCharacter2, "UTF-8");
            url = url.replace(" ", neededCharacter2);
            //URL contains ULR which should be encoded
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the characters are left as they were and the request is still
            // sent.
            e.printStackTrace();
        }

        try {
            HttpClient httpclient = getNewHttpClient();
            HttpGet httpGet = new HttpGet(url);
            System.out.println("Request : " + url);
            final long start = System.currentTimeMillis();
            System.out.println("Service START Time : " + start);
            HttpResponse httpResponse = httpclient.execute(httpGet);
            if (httpResponse != null) {
                StatusLine statusLine = httpResponse.getStatusLine();
                String message = statusLine.getReasonPhrase();
                Constants.SERVERMESSAGE = message;
                Log.e("DEMOCHECK", "getStatusCode " + httpResponse.getStatusLine().getStatusCode());
                Log.e("DEMOCHECK", "getStatusLine " + httpResponse.getStatusLine());
                Log.e("DEMOCHECK", "DEMOCHECK " + httpResponse);
                // A non-200 status from an address containing API.AISATS_API flips the shared flag
                // and repeats the request from the unencoded path. The next attempt and all later
                // requests then use the other base address, and the body of the failed response is
                // never read.
                if (url.contains(API.AISATS_API) && statusLine.getStatusCode() != 200) {
                    useGlobalSecondaryUrl = !useGlobalSecondaryUrl;
                    return getJSONfromURL(url2, action);
                }
            }
            HttpEntity httpEntity = httpResponse.getEntity();
            is = httpEntity.getContent();
            // The body is decoded as ISO-8859-1, and every line, including the last, is given a
            // trailing newline before parsing.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is,
                    "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }

            // Closed before parsing; the finally block closes it again whenever it was opened.
            is.close();

            // parsing response content
            response = action.parseResponse(sb.toString());

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception on a primary-address request, including one thrown by parseResponse,
            // triggers the same flip-and-retry. On any other address, the error text is stored and
            // null is returned.
            if (url.contains(API.AISATS_API)) {
                useGlobalSecondaryUrl = !useGlobalSecondaryUrl;
                return getJSONfromURL(url2, action);
            } else {
                Constants.SERVERMESSAGE = "Internal server error";
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }

        return response;
    }

    @Override
    public <T extends ActionResponse> ActionResponse executeBitmap(
            Action<T> action) {
        String url = getQueryUrl(action);
        String requestData = action.getRequestData();

        // Image requests always start on API.AISATS_API; they neither read nor change the shared
        // flag.
        return getImagefromURL(url + requestData, action, false);
    }

    /**
     * Gets the Aisats Service Response from HTTP GET method
     *
     * @param url        contains the Web Service Url
     * @param action     contains the Action that needs to be executed
     * @param globalFlag whether the secondary API url is used
     * @return response based on the Action Response type
     */
    private <T extends ActionResponse> ActionResponse getImagefromURL(
            String url, Action<T> action, boolean globalFlag) {
        InputStream is = null;
        ActionResponse response = null;

        String url2 = url;
        // globalFlag is true only on the retry made from this method, selecting API.AISATS_API2.
        if (globalFlag)
            url = API.AISATS_API2 + url;
        else
            url = API.AISATS_API + url;

        try {

            URL myimageurl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myimageurl.openConnection();
            if (conn != null) {
                conn.setDoInput(true);
                conn.connect();
                // The body is read when the address is not the primary one or the status is 200.
                // Any other status on the primary address retries the same path with globalFlag
                // set to true.
                if (!url.contains(API.AISATS_API) || conn.getResponseCode() == 200) {
                    is = conn.getInputStream();
                    String requestData = "";
                    Bitmap myBitmap;
                    if (is != null) {
                        // decodeStream returns null for data it cannot decode. In that case
                        // getStringFromBitmap yields null, and parseResponse receives null.
                        myBitmap = BitmapFactory.decodeStream(is);
                        requestData = getStringFromBitmap(myBitmap);
                        // parsing response content
                        response = action.parseResponse(requestData);
                    }
                    conn.disconnect();
                } else {
                    return getImagefromURL(url2, action, true);
                }
            }

        } catch (FileNotFoundException e) {
            // A missing resource is reported to the action as a null body. Other failures return
            // null without calling parseResponse.
            e.printStackTrace();
            response = action.parseResponse(null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.getMessage();
                    e.printStackTrace();
                }
            }
        }

        return response;
    }

    static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    /**
     * Re-encodes the image as PNG, which is lossless, so the quality value has no effect. The
     * bytes are returned as Base64 text, which Base64.DEFAULT wraps with line breaks. A null
     * bitmap gives null.
     */
    private String getStringFromBitmap(Bitmap bitmapPicture) {

        String encodedImage = null;
        if (bitmapPicture != null) {
            final int COMPRESSION_QUALITY = 100;
            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
            bitmapPicture.compress(Bitmap.CompressFormat.PNG, COMPRESSION_QUALITY,
                    byteArrayBitmapStream);
            byte[] b = byteArrayBitmapStream.toByteArray();
            encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        }
        return encodedImage;
    }
}
