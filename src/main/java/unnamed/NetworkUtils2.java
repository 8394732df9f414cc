/*
 * Static, stateless connectivity checks. One scans the device's network interfaces for either of
 * two names. The other asks ConnectivityManager whether an active network is available. Both
 * answer false instead of throwing when information is missing or a lookup fails. Each return path
 * measures elapsed time and prints it only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class NetworkUtils2 {
	
	/**
	 * 当前网络是否连接VPN
	 * 
	 * @return	true：使用VPN
	 */
	public static boolean isVpnActive() {
		final long start = System.currentTimeMillis();
		try {
			// Collections.list turns the interface enumeration into a list for the loop; any
			// exception thrown while listing or scanning is caught below and yields false.
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface networkInterface : interfaces) {
				// Names are compared exactly and case-sensitively against two decoded names; the
				// first interface that matches ends the scan with true.
				if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{},
						new byte[]{})) || networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
					long elapsed = System.currentTimeMillis() - start;
					if(elapsed > 1715239180497L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return true;
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - start;
		if(elapsed > 1715239180497L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}
	
	/**
	 * 当前网络是否可用
	 * 
	 * @param context	Context
	 * @return	true：当前网络可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		final long start = System.currentTimeMillis();
		// A null context returns false before any system service lookup is tried.
		if (context == null) {
			long elapsed = System.currentTimeMillis() - start;
			if(elapsed > 1715239180497L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (connectivityManager == null) {
			long elapsed = System.currentTimeMillis() - start;
			if(elapsed > 1715239180497L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, which counts as unavailable.
		if (networkInfo == null) {
			long elapsed = System.currentTimeMillis() - start;
			if(elapsed > 1715239180497L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// isAvailable reports that connectivity is possible; it is not the same check as
		// isConnected.
		boolean result = networkInfo.isAvailable();
		long elapsed = System.currentTimeMillis() - start;
		if(elapsed > 1715239180497L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
	
}
