/*
 * Sends a protobuf message as the body of an HTTP request through a Volley queue and hands the
 * decoded protobuf reply to the caller's listeners. ProtoRequestBuilder collects three things: the
 * body message (defaultMessage), a prototype message whose type is used to decode replies
 * (requestMessage) and a binary flag. The ProtoBidClient constructor copies all three from the
 * builder. createRequest wraps the inherited listeners in logging callbacks, builds a
 * VolleyProtoRequest and sets its retry policy. Volley then keeps the raw reply bytes in
 * parseNetworkResponse and decodes them in deliverResponse, either directly as the prototype's
 * type or by first unwrapping a NetProtobuf.Response envelope.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.NetworkResponse;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProtoBidClient<T extends Message> extends ApiRequest4<ProtoBidClient<T>, T> {

    // 提交的数据
    private final Message requestMessage;

    /**
     * When true, reply bytes are decoded directly as T. When false, they are first read as a
     * NetProtobuf.Response envelope whose data field holds the T payload.
     */
    private boolean binary;

    // 用于构建 响应实体类
    private final T prototype;

    /**
     * Sets the inherited maxRetries to 0, then copies the builder's state. The body and the reply
     * prototype come from two different builder fields.
     */
    public ProtoBidClient(ProtoRequestBuilder<T> builder) {
        super(builder);
        this.maxRetries = 0;
        // The body sent on the wire is the builder's defaultMessage, set through setDefaultMessage
        // or one of its aliases. It may be null, in which case getBody returns no bytes.
        this.requestMessage = ProtoRequestBuilder.getDefaultMessage(builder);
        // The builder's requestMessage is used only as a type template for decoding replies. The
        // unchecked cast holds because the builder stores it as T.
        this.prototype = (T) ProtoRequestBuilder.getRequestMessage(builder);
        this.binary = ProtoRequestBuilder.isBinary(builder);

    }

    /**
     * Logs the method, URL, body, token and reply when LogHelper is enabled, then passes the
     * message to the inherited listener. The token is the value captured for this request in
     * createRequest.
     */
    private void onResponse(String token, Message message) {
        long startTime = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + super.method);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + super.url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message requestMessage = this.requestMessage;
            LogHelper.verbose(tag, builder.append(requestMessage != null ? JsonFormat.printToString(requestMessage) : "").toString());
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            // The reply is printed as JSON only when it is non-null and its simple class name
            // matches neither of the two decoded names. Every other case logs a single fixed line
            // instead.
            if (message != null && !message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(message));
            } else {
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The raw cast hands the Message to the listener without a compile-time generic check. A
        // listener expecting a different message type would fail at call time, not here.
        if (super.listener != null) {
            ((Response.Listener) super.listener).onResponse(message);
        }
        // Every method in this file measures its own running time this way, and prints it only
        // when elapsed exceeds the fixed threshold.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180483L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors onResponse for failures. It logs the same request details plus the error text, using
     * an empty string when the error is null, then forwards the error to the inherited
     * errorListener if one is set.
     */
    private void onError(String token, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + super.method);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + super.url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message requestMessage = this.requestMessage;
            LogHelper.verbose(tag, builder.append(requestMessage != null ? JsonFormat.printToString(requestMessage) : "").toString());
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            String errorTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder errorBuilder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorBuilder.append(error != null ? error.getMessage() : "");
            LogHelper.verbose(errorTag, errorBuilder.toString());
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (super.errorListener != null) {
            super.errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180483L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh Volley request on each call. The token becomes the request's header value and
     * is also captured by both callbacks, so the logs for a reply or an error show the token of
     * the request that produced it.
     */
    @Override
    public Request<?> createRequest(String token, JSONObject requestMessage) {
        long startTime = System.currentTimeMillis();
        Response.Listener<Message> responseListener = (Response.Listener<Message>) message -> onResponse(token, message);
        Response.ErrorListener errorListener = error -> onError(token, error);
        // Passes the body and the prototype separately, so the request can serialise one message
        // and decode replies into a different type.
        Request<?> request = new VolleyProtoRequest<>(
                super.method,
                super.url,
                token,
                this.requestMessage,
                this.prototype,
                this.binary,
                responseListener, errorListener);
        // An inherited retry policy is used when present. Otherwise DefaultRetryPolicy(10000, 1,
        // 1.0f) allows one retry: the first attempt times out after 10000 ms, and the retry waits
        // 10000 + 10000 × 1.0 = 20000 ms.
        if (super.callback != null) {
            request.setRetryPolicy(super.callback);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }

        if (LogHelper.isEnabled()) {
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + super.method);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + super.url);
            // When the inherited jsonArray is set it is logged in place of the protobuf body. This
            // affects only the log, not what is sent.
            if (super.jsonArray != null) {
                LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + super.jsonArray.toString());
            } else {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Message bodyMessage = this.requestMessage;
                LogHelper.verbose(tag, builder.append(bodyMessage != null ? JsonFormat.printToString(bodyMessage) : "").toString());
            }
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180483L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    /**
     * Typed as Request<byte[]> so that Volley's parse step only keeps the raw bytes. Decoding into
     * T and checking the envelope happen later, at delivery.
     */
    public static class VolleyProtoRequest<T extends Message> extends Request<byte[]> {

        /**
         * The token from createRequest. When non-empty, getHeaders sends it as the request's only
         * header.
         */
        private final String headerValue;
        private final MessageLite body;
        public static final int FLAG_NONE = 0;
        /**
         * Used only to synchronise the read of responseListener in parseAndDeliver.
         */
        private final Object lock;
        private final Response.Listener<T> responseListener;
        private final T prototype;
        private final boolean binary;

        public VolleyProtoRequest(int method, String url, String token, MessageLite body,
                                  T prototype,
                                  boolean binary,
                                  Response.Listener<T> responseListener,
                                  @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.lock = new Object();
            this.headerValue = token;
            this.body = body;
            this.responseListener = responseListener;
            this.prototype = prototype;
            this.binary = binary;
        }

        /**
         * Decodes the payload into a new message built from the prototype's type, leaving the
         * prototype itself unchanged. When responseListener is null nothing is parsed, so
         * malformed bytes raise no error. A parse failure is thrown to parseResponse, which turns
         * it into a ParseError.
         */
        private void parseAndDeliver(ByteString message) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            if (this.responseListener != null) {
                Response.Listener<T> listener;
                synchronized (this.lock) { // 内部加锁
                    listener = this.responseListener;
                }
                listener.onResponse((T) prototype.newBuilderForType().mergeFrom(message).build());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Serialises the body message on every call. A null body yields null, so Volley sends the
         * request without a body.
         */
        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            if (this.body != null) {
                byte[] byteArray = this.body.toByteArray();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180483L) {
                    System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return byteArray;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * Chooses the decoding path from the binary flag. Both paths end either in exactly one
         * listener call or in exactly one deliverError.
         */
        public void parseResponse(byte[] bytes) {
            long startTime = System.currentTimeMillis();
            try {
                if (binary) {
                    parseAndDeliver(ByteString.copyFrom(bytes));
                } else {
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(bytes);
                    if (LogHelper.isEnabled()) {
                        // Integer division turns the payload size into whole thousands of bytes.
                        // For example, 7999 bytes gives 7 and the full envelope is printed as
                        // JSON, while 8000 bytes gives 8 and only that number is logged.
                        int bytesLen = response.getData().size() / 1000;
                        if (bytesLen <= 7) { // 返回的数据太多了就不打印了
                            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        } else {
                            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bytesLen + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A code of 0 means success, and the envelope's data bytes are decoded as T.
                    // Any other code becomes a YGServerError carrying the server's code and msg,
                    // and the payload is not decoded.
                    if (response.getCode() == 0) {
                        parseAndDeliver(response.getData());
                    } else {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(response.getCode());
                        error.setMessage(response.getMsg());
                        deliverError(error);
                    }
                }

            } catch (InvalidProtocolBufferException e) {
                if (LogHelper.isEnabled()) {
                    e.printStackTrace();
                }

                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        /**
         * Passes the raw body through unchanged, with a cache entry derived from the response
         * headers. Any exception thrown while doing so is turned into a ParseError result instead
         * of being propagated.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse networkResponse) {
            long startTime = System.currentTimeMillis();
            try {
                Response<byte[]> parseNetworkResponse = Response.success(networkResponse.data,
                        HttpHeaderParser.parseCacheHeaders(networkResponse));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180483L) {
                    System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parseNetworkResponse;
            } catch (Exception e) {
                Response<byte[]> error = Response.error(new ParseError(e));
                long errorElapsed = System.currentTimeMillis() - startTime;
                if (errorElapsed > 1715239180483L) {
                    System.out.println("" + errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
        }


        /**
         * A non-empty token produces a new map holding only that one header, which replaces
         * whatever the base class would return. A null or empty token falls back to the base class
         * headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.headerValue)) {
                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.headerValue);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180483L) {
                    System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headerMap;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * All decoding happens here rather than in parseNetworkResponse, so it runs on Volley's
         * delivery thread instead of its network worker.
         */
        @Override
        public void deliverResponse(byte[] bytes) {
            long startTime = System.currentTimeMillis();
            parseResponse(bytes);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Creates a builder bound to the shared queue from VolleyHelper, with the given message stored
     * as the reply prototype. The body must still be set through setDefaultMessage or an alias.
     */
    public static <T extends Message> ProtoRequestBuilder<T> createBuilder(Context context, T requestMessage) {

        long startTime = System.currentTimeMillis();
        ProtoRequestBuilder<T> requestBuilder = ProtoRequestBuilder.withRequestMessage(
                new ProtoRequestBuilder<T>(context, VolleyHelper.getSharedQueue(context), null), requestMessage);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180483L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBuilder;

    }

    /**
     * Collects the settings that the ProtoBidClient constructor reads back through the static
     * accessors below.
     */
    public static class ProtoRequestBuilder<T extends Message> extends ApiRequest4.Builder<ProtoBidClient<T>, T> {

        /**
         * The reply prototype. Only its type matters when decoding replies.
         */
        private T requestMessage;
        private boolean binary = false;
        /**
         * The message serialised as the request body. It stays null unless setDefaultMessage or an
         * alias is called.
         */
        private Message defaultMessage;

        /**
         * The error-listener argument is discarded, so passing one has no effect.
         */
        public ProtoRequestBuilder(Context context, RequestQueue requestQueue, Response.ErrorListener unused) {
            this(context, requestQueue);
        }

        private ProtoRequestBuilder(Context context, RequestQueue callback) {
            super(context, callback);
        }

        /**
         * A static accessor that lets the client constructor read the builder's private body
         * field. It accepts a raw builder, so there is no generic check.
         */
        public static Message getDefaultMessage(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message requestMessage = builder.defaultMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestMessage;
        }


        public static Message getRequestMessage(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message requestMessage = builder.requestMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestMessage;
        }


        /**
         * Uses raw types, so any Message can be stored as the prototype whatever the builder's T
         * is. createBuilder passes a T, which keeps the later cast in the client constructor
         * valid.
         */
        public static ProtoRequestBuilder withRequestMessage(ProtoRequestBuilder builder, Message requestMessage) {
            long startTime = System.currentTimeMillis();
            ProtoRequestBuilder withRequestMessage = builder.setRequestMessage(requestMessage);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return withRequestMessage;
        }


        private ProtoRequestBuilder<T> setRequestMessage(T requestMessage) {
            long startTime = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Returns false unless setBinary has been called on this builder.
         */
        public static boolean isBinary(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            boolean binary = builder.binary;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return binary;


        }

        /**
         * Makes sure the inherited jsonObject is non-null, then requires a URL. A null URL throws
         * IllegalArgumentException before any request object is created.
         */
        public ProtoBidClient<T> buildRequest() {
            long startTime = System.currentTimeMillis();
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            if (super.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180483L) {
                    System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }

            ProtoBidClient<T> request = new ProtoRequest<>(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * M is not tied to T, so the body type and the reply type may differ. A later call
         * replaces an earlier one.
         */
        public <M extends Message> ProtoRequestBuilder<T> setDefaultMessage(M defaultMessage) {
            long startTime = System.currentTimeMillis();
            this.defaultMessage = defaultMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The builder's inherited build entry point. It performs the same URL check as
         * buildRequest.
         */
        @Override
        public ProtoBidClient<T> build4() {
            long startTime = System.currentTimeMillis();
            ProtoBidClient<T> request = buildRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * setRequestBody, setRequestData and setProtoBody all write the same body field as
         * setDefaultMessage, so whichever is called last wins.
         */
        public <M extends Message> ProtoRequestBuilder<T> setRequestBody(M body) {
            return setDefaultMessage(body);
        }

        public <M extends Message> ProtoRequestBuilder<T> setRequestData(M body) {
            return setDefaultMessage(body);
        }

        public <M extends Message> ProtoRequestBuilder<T> setProtoBody(M body) {
            return setDefaultMessage(body);
        }

        /**
         * Switches on the binary path. No method here switches it back, so the flag stays true for
         * the rest of this builder's life.
         */
        public ProtoRequestBuilder<T> setBinary() {
            long startTime = System.currentTimeMillis();
            this.binary = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180483L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
