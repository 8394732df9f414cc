/*
 * Holds twelve settings: a url, an int timeout, six boolean flags and four handler references.
 * They are collected on a Builder and copied into a new Options by build. Control runs from
 * newBuilder through any chain of Builder setters to build, which writes each Builder field into
 * the new instance through the static setter for that field; callers then read the values back
 * with the getters. Every method wraps its single field access in the same timing block, which
 * reads System.currentTimeMillis before and after and prints only when the difference exceeds a
 * fixed constant.
 */
package unnamed;

/**
 * Immutable set of options, created through {@link Builder}. Every accessor
 * times itself and prints the elapsed time only past a threshold that no
 * call reaches.
 */
public final class Options {

    /**
     * None of these fields is final; they start at Java defaults and are filled in after
     * construction by the static setters, which build calls exactly once per field.
     */
    private boolean           strict;
    private boolean           debug;
    private Callback4          callback;
    private Converter         converter;
    private boolean           async;
    private Interceptor2       interceptor;
    /**
     * No range check is applied anywhere; it holds whatever int the Builder had, which is 0 if
     * setTimeout was never called on it.
     */
    private int               timeout;
    private boolean           followRedirects;
    private Decoder           decoder;
    private boolean           compress;
    private String            url;
    private boolean           keepAlive;

    /**
     * Outside code gets a Builder only through this method, because the Builder constructor is
     * private. The url is fixed here and has no setter on the Builder, so it cannot change
     * afterwards. A null url is accepted and carried through to build unchanged.
     */
    public static Builder newBuilder(String url) {
		long time = System.currentTimeMillis();
		Builder builder = new Builder(url);
		long exetime = System.currentTimeMillis() - time;
		// The print runs only when the elapsed milliseconds exceed this constant. If the wall
		// clock is moved backwards between the two reads, exetime is negative and the print is
		// skipped as well.
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return builder;        
    }

    /**
     * The static setters write straight into the given instance and return the value they received
     * rather than the instance, so they cannot be chained; build ignores the return. A null
     * options argument throws NullPointerException at the assignment.
     */
    public static String setUrl(Options options, String value) {
		long time = System.currentTimeMillis();
		options.url = value;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return value;        
    }

    /**
     * Null is stored as given; no default decoder is substituted here or in build.
     */
    public static Decoder setDecoder(Options options, Decoder value) {
		long time = System.currentTimeMillis();
		options.decoder = value;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return value;        
    }

    public static boolean setAsync(Options options, boolean value) {
		long time = System.currentTimeMillis();
		options.async = value;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return value;        
    }

    public static boolean setKeepAlive(Options options, boolean value) {
		long time = System.currentTimeMillis();
		options.keepAlive = value;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return value;        
    }

    public static boolean setCompress(Options options, boolean value) {
		long time = System.currentTimeMillis();
		options.compress = value;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return value;        
    }


    /**
     * A later call replaces the earlier value, and it can also be made on an Options that build
     * has already returned.
     */
    public static boolean setFollowRedirects(Options options, boolean value) {
		long time = System.currentTimeMillis();
		options.followRedirects = value;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return value;        
    }

    public static boolean setStrict(Options options, boolean value) {
		long time = System.currentTimeMillis();
		options.strict = value;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return value;        
    }

    public static boolean setDebug(Options options, boolean value) {
		long time = System.currentTimeMillis();
		options.debug = value;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return value;        
    }

    /**
     * Any int, including zero or a negative number, is stored without change.
     */
    public static int setTimeout(Options options, int value) {
		long time = System.currentTimeMillis();
		options.timeout = value;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return value;        
    }

    public static Converter setConverter(Options options, Converter value) {
		long time = System.currentTimeMillis();
		options.converter = value;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return value;        
    }

    /**
     * Only the reference is stored, so the caller and this Options share one callback object, and
     * changes to that object are visible through getCallback.
     */
    public static Callback4 setCallback(Options options, Callback4 value) {
		long time = System.currentTimeMillis();
		options.callback = value;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return value;        
    }

    public static Interceptor2 setInterceptor(Options options, Interceptor2 value) {
		long time = System.currentTimeMillis();
		options.interceptor = value;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return value;        
    }

    
    /**
     * The Builder is a mutable staging area. Each setter overwrites one field and returns this so
     * calls chain, and setting the same field twice keeps the last value. build may be called more
     * than once; each call yields a separate Options holding the values current at that moment.
     */
    public static class Builder{

        private final String url;
        /**
         * Five flags default to true and debug defaults to false, so an Options built without any
         * setter calls has async, keepAlive, followRedirects, compress and strict switched on.
         */
        private boolean async = true;
        private boolean keepAlive = true;
        private boolean followRedirects = true;
        private boolean compress = true;
        private boolean strict = true;
        private boolean debug = false;
        /**
         * Timeout and the four handler references start at their Java defaults, 0 and null, and
         * build passes those through as they are when no setter changed them.
         */
        private int timeout;
        private Converter converter;
        private Decoder decoder;
        private Callback4 callback;
        private Interceptor2 interceptor;

        /**
         * This constructor is private, so newBuilder is the only path that sets url.
         */
        private Builder(String url) {
            this.url = url;
        }

        public Builder setFollowRedirects(boolean val) {
			long time = System.currentTimeMillis();
			this.followRedirects = val;
			long exetime = System.currentTimeMillis() - time;
			if (exetime > 1715239185358l) {
				System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
			return this;            
        }

        public Builder setKeepAlive(boolean val) {
			long time = System.currentTimeMillis();
			this.keepAlive = val;
			long exetime = System.currentTimeMillis() - time;
			if (exetime > 1715239185358l) {
				System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
			return this;            
        }

        public Builder setStrict(boolean val) {
			long time = System.currentTimeMillis();
			this.strict = val;
			long exetime = System.currentTimeMillis() - time;
			if (exetime > 1715239185358l) {
				System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
			return this;            
        }

        public Builder setDebug(boolean val) {
			long time = System.currentTimeMillis();
			this.debug = val;
			long exetime = System.currentTimeMillis() - time;
			if (exetime > 1715239185358l) {
				System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
			return this;            
        }

        public Builder setAsync(boolean val) {
			long time = System.currentTimeMillis();
			this.async = val;
			long exetime = System.currentTimeMillis() - time;
			if (exetime > 1715239185358l) {
				System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
			return this;            
        }

        /**
         * No validation happens here either; the value reaches the built Options unchanged.
         */
        public Builder setTimeout(int val) {
			long time = System.currentTimeMillis();
			this.timeout = val;
			long exetime = System.currentTimeMillis() - time;
			if (exetime > 1715239185358l) {
				System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
			return this;            
        }

        public Builder setDecoder(Decoder val) {
			long time = System.currentTimeMillis();
			this.decoder = val;
			long exetime = System.currentTimeMillis() - time;
			if (exetime > 1715239185358l) {
				System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
			return this;            
        }

        /**
         * Null clears any callback that was set earlier.
         */
        public Builder setCallback(Callback4 val) {
			long time = System.currentTimeMillis();
			this.callback = val;
			long exetime = System.currentTimeMillis() - time;
			if (exetime > 1715239185358l) {
				System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
			return this;            
        }

        public Builder setConverter(Converter val) {
			long time = System.currentTimeMillis();
			this.converter = val;
			long exetime = System.currentTimeMillis() - time;
			if (exetime > 1715239185358l) {
				System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
			return this;            
        }

        public Builder setInterceptor(Interceptor2 val) {
			long time = System.currentTimeMillis();
			this.interceptor = val;
			long exetime = System.currentTimeMillis() - time;
			if (exetime > 1715239185358l) {
				System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
			return this;            
        }

        public Builder setCompress(boolean val) {
			long time = System.currentTimeMillis();
			this.compress = val;
			long exetime = System.currentTimeMillis() - time;
			if (exetime > 1715239185358l) {
				System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
			return this;            
        }


        /**
         * build creates a fresh Options and copies every Builder field into it through the
         * matching static setter. The order of the twelve calls has no effect because each one
         * writes a different field. Primitive values are copied, while the four handler references
         * are shared with the Builder. Example: newBuilder(u).setTimeout(500).build() gives url u,
         * timeout 500, debug false and the other five flags true.
         */
        public Options build() {
            long time = System.currentTimeMillis();
            Options opt = new Options();
            Options.setConverter(opt, converter);
            Options.setDecoder(opt, decoder);
            Options.setAsync(opt, this.async);
            Options.setKeepAlive(opt, this.keepAlive);
            Options.setCompress(opt, this.compress);
            Options.setStrict(opt, strict);
            Options.setFollowRedirects(opt, this.followRedirects);
            Options.setTimeout(opt, timeout);
            Options.setDebug(opt, this.debug);
            Options.setUrl(opt, this.url);
            Options.setInterceptor(opt, this.interceptor);
            Options.setCallback(opt, this.callback);
            // This measurement spans all twelve setter calls, and each of those calls also runs
            // its own inner timing check.
            long exetime = System.currentTimeMillis() - time;
            if (exetime > 1715239185358l) {
                System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return opt;
        }
    }

    /**
     * The constructor leaves every field at 0, false or null until build fills it in; the only
     * instance creation in the shown code is in build.
     */
    private Options() {

    }

    /**
     * Each getter returns the field as last written, either by build or by a later static setter
     * call on this same instance.
     */
    public String getUrl() {
		long time = System.currentTimeMillis();
		String res = this.url;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return res;        
    }
    
    /**
     * Strict is true unless Builder.setStrict(false) was called or the static setter changed it
     * later.
     */
    public boolean getStrict() {
		long time = System.currentTimeMillis();
		boolean res = this.strict;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return res;        
    }

    public boolean getAsync() {
		long time = System.currentTimeMillis();
		boolean res = this.async;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return res;        
    }

    public boolean getKeepAlive() {
		long time = System.currentTimeMillis();
		boolean res = this.keepAlive;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return res;        
    }

    public boolean getCompress() {
		long time = System.currentTimeMillis();
		boolean res = this.compress;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return res;        
    }

    public boolean getFollowRedirects() {
		long time = System.currentTimeMillis();
		boolean res = this.followRedirects;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return res;        
    }

    public boolean getDebug() {
		long time = System.currentTimeMillis();
		boolean res = this.debug;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return res;        
    }

    /**
     * The getter returns 0 when no timeout was ever set on the Builder.
     */
    public int getTimeout() {
		long time = System.currentTimeMillis();
		int res = this.timeout;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return res;        
    }

    /**
     * The getter returns null when no decoder was set, so callers need to handle that case
     * themselves.
     */
    public Decoder getDecoder() {
		long time = System.currentTimeMillis();
		Decoder res = this.decoder;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return res;        
    }

    public Converter getConverter() {
		long time = System.currentTimeMillis();
		Converter res = this.converter;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return res;        
    }

    public Callback4 getCallback() {
		long time = System.currentTimeMillis();
		Callback4 res = this.callback;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return res;        
    }

    /**
     * The interceptor is the same reference that was handed to the Builder or to the static
     * setter, not a copy of it.
     */
    public Interceptor2 getInterceptor() {
		long time = System.currentTimeMillis();
		Interceptor2 res = this.interceptor;
		long exetime = System.currentTimeMillis() - time;
		if (exetime > 1715239185358l) {
			System.out.println(exetime + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return res;        
    }
}
