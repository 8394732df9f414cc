/*
 * Builds the ad data source as a ChainedRequestInterceptor constructed with null and returns it
 * typed as AdDataSource.
 */
package unnamed;

public class AdDataSourceFactory {

    public AdDataSource createDataSource() {
        long startTime = System.currentTimeMillis();
        ChainedRequestInterceptor dataSource = new ChainedRequestInterceptor(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180418L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dataSource;
    }

}
