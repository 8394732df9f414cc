/*
 * Passes OkHttp call lifecycle events to static CacheEntries methods, using the request URL string
 * of the call as the key. get() returns a factory that builds a fresh listener for each call, so
 * the url field belongs to a single call. callStart has to run first because it stores the URL
 * that every later callback passes on, and OkHttp delivers it before the DNS, connect, header,
 * body and end events. Each callback also times its own body with System.currentTimeMillis and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TrackingEventListener extends EventListener {
    /**
     * URL of the current call, set in callStart; it stays null until then, so any callback that
     * reached CacheEntries earlier would pass null.
     */
    private String url;

 /**
  * The returned factory holds no state of its own and fits EventListener.Factory, the type OkHttp
  * asks for when attaching listeners per call.
  */
 public static Factory get() {
     long start = System.currentTimeMillis();
     Factory factory = new Factory() {
      @Override
      public EventListener create(Call call) {
          long createStart = System.currentTimeMillis();
          // A new instance for each call stops concurrent calls from overwriting one shared url
          // field.
          TrackingEventListener listener = new TrackingEventListener();
          long createEnd = System.currentTimeMillis();

          long delta = createEnd - createStart ;
          // The elapsed time is printed only above this threshold; every callback below repeats
          // the same check around its own work.
          if(delta > 1715239180481L){
            System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
          }

          return listener;
       }
    };
    long end = System.currentTimeMillis();
     
    long delta = end - start ;
    if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
    }
    
    return factory;
  }

  @Override
  public void callEnd(Call call) {
      //Record time
      long start = System.currentTimeMillis();

      //Parent call
      super.callEnd(call);
      // Reached after a call completes normally; OkHttp ends a call with either this or
      // callFailed, so only one of clearEntry and flushEntry runs per call.
      CacheEntries.clearEntry(this.url);


      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void callFailed(Call call, IOException ioe) {
      //Record time
      long start = System.currentTimeMillis();

      //Parent call
      super.callFailed(call, ioe);
      // On the failure path the URL goes to flushEntry instead of clearEntry.
      CacheEntries.flushEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void callStart(Call call) {
      long start = System.currentTimeMillis();

      super.callStart(call);
      // The URL is captured before any CacheEntries call so that this callback and every later one
      // use the same key for the call.
      this.url = call.request().url().toString();
      CacheEntries.destroyEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
      long start = System.currentTimeMillis();

      super.connectEnd(call, address, proxy, protocol);
      // OkHttp may retry other routes after connectFailed, so connectStart, and with it
      // commitEntry, can run more than once before this runs once.
      CacheEntries.refreshEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException ioe) {
      long start = System.currentTimeMillis();

      // Only the parent hook runs here; a failed connection attempt sends nothing to CacheEntries.
      super.connectFailed(call, address, proxy, protocol, ioe);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
      long start = System.currentTimeMillis();

      super.connectStart(call, address, proxy);
      CacheEntries.commitEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void connectionAcquired(Call call, Connection connection) {
      long start = System.currentTimeMillis();

      // Acquiring and releasing a connection reach no CacheEntries method, only the parent hook.
      super.connectionAcquired(call, connection);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void connectionReleased(Call call, Connection connection) {
      long start = System.currentTimeMillis();

      // Like connectionAcquired, this only forwards to the parent hook.
      super.connectionReleased(call, connection);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
      long start = System.currentTimeMillis();

      super.dnsEnd(call, domainName, inetAddressList);
      // DNS events fire only when a new connection needs a lookup; a reused pooled connection
      // skips both resetEntry and showEntry for that call.
      CacheEntries.showEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void dnsStart(Call call, String domainName) {
      long start = System.currentTimeMillis();

      super.dnsStart(call, domainName);
      // Paired with showEntry in dnsEnd; both receive the URL of the call, not the domain name
      // OkHttp passes in.
      CacheEntries.resetEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void requestBodyEnd(Call call, long byteCount) {
      long start = System.currentTimeMillis();

      super.requestBodyEnd(call, byteCount);
      // Request body events fire only for requests that have a body, so startEntry and resumeEntry
      // are skipped for a bodiless request such as a plain GET; byteCount is not forwarded.
      CacheEntries.resumeEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void requestBodyStart(Call call) {
      long start = System.currentTimeMillis();

      super.requestBodyStart(call);
      // Opens the request body stage that resumeEntry in requestBodyEnd closes.
      CacheEntries.startEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void requestHeadersEnd(Call call, Request request) {
      long start = System.currentTimeMillis();

      super.requestHeadersEnd(call, request);
      // Header events bracket writing the request headers: reloadEntry runs at the start and
      // closeEntry at the end; the request argument is not used.
      CacheEntries.closeEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void requestHeadersStart(Call call) {
      long start = System.currentTimeMillis();

      super.requestHeadersStart(call);
      // Runs before requestBodyStart, so reloadEntry always precedes startEntry for a call that
      // sends a body.
      CacheEntries.reloadEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void responseBodyEnd(Call call, long byteCount) {
      long start = System.currentTimeMillis();

      super.responseBodyEnd(call, byteCount);
      // drawEntry and pauseEntry bracket reading the response body; the byte count read is
      // ignored.
      CacheEntries.pauseEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void responseBodyStart(Call call) {
      long start = System.currentTimeMillis();

      super.responseBodyStart(call);
      // Fires after responseHeadersEnd, once the caller starts consuming the body.
      CacheEntries.drawEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void responseHeadersEnd(Call call, Response response) {
      long start = System.currentTimeMillis();

      super.responseHeadersEnd(call, response);
      // The Response object is not passed on; saveEntry receives only the stored URL.
      CacheEntries.saveEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void responseHeadersStart(Call call) {
      long start = System.currentTimeMillis();

      super.responseHeadersStart(call);
      // stopEntry runs before saveEntry, since OkHttp reports the start of response headers before
      // their end.
      CacheEntries.stopEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void secureConnectEnd(Call call, Handshake handshake) {
      long start = System.currentTimeMillis();

      super.secureConnectEnd(call, handshake);
      // Secure connect events occur only for TLS connections on a new connection, so updateEntry
      // and hideEntry are skipped for plain http or reused connections; the handshake is not
      // forwarded.
      CacheEntries.hideEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }

  @Override
  public void secureConnectStart(Call call) {
      long start = System.currentTimeMillis();

      super.secureConnectStart(call);
      // Runs between connectStart and connectEnd on the same connection attempt.
      CacheEntries.updateEntry(this.url);

      long end = System.currentTimeMillis();

      long delta = end - start ;
      if(delta > 1715239180481L){
        System.out.println(delta + StringDecoder.decode(new byte[]{  }, new byte[]{  }));
      }
  }
}
