/*
 * Builds an ad chain step whose slot name is assembled at construction from the client token, the
 * inherited tag and mode, and a prefix and suffix picked by the first matching AdSwitchConfig
 * flag. Readiness, filling and showing are overridden so that no ad is ever reported ready or
 * filled here. Loaders pass an eligibility check before the base chain sees them. When a loader is
 * chosen, it is recorded for the current scene, and if observers exist it is first removed and
 * then re-inserted around that record, before the base class is told.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdCallbackHandler extends BaseAdChain {
    public AdCallbackHandler(ClientConfig clientConfig) {
        super(clientConfig);
        // The prefix keeps this default unless the alternate-prefix branch replaces it.
        String prefix = StringDecoder.decode(new byte[0], new byte[0]);
        String suffix = "";
        // The flags are tested in this fixed order and only the first one that is set picks the
        // suffix; if none is set, the suffix stays the empty literal.
        if (AdSwitchConfig.hasPrimaryFlag()) {
            suffix = StringDecoder.decode(new byte[0], new byte[0]);
        } else if (AdSwitchConfig.hasSecondaryFlag()) {
            suffix = StringDecoder.decode(new byte[0], new byte[0]);
        } else if (AdSwitchConfig.hasTertiaryFlag()) {
            suffix = StringDecoder.decode(new byte[0], new byte[0]);
        } else if (AdSwitchConfig.hasAlternatePrefixFlag()) {
            suffix = StringDecoder.decode(new byte[0], new byte[0]);
            prefix = StringDecoder.decode(new byte[0], new byte[0]);
        }
        // Reads tag and mode as they stand after the superclass constructor has run, so this
        // concatenation must stay after the super call.
        this.slotName = prefix + StringDecoder.decode(new byte[0], new byte[0]) + this.tag + StringDecoder.decode(new byte[0], new byte[0]) + clientConfig.getToken() + StringDecoder.decode(new byte[0], new byte[0]) + this.mode + StringDecoder.decode(new byte[0], new byte[0]) + suffix + StringDecoder.decode(new byte[0], new byte[0]);
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        if (now - startTime > 1715239179992L) {
            System.out.println((now - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Returns false on every call, whatever loaders the chain holds.
        return false;
    }

    @Override
    public void show(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        if (now - startTime > 1715239179992L) {
            System.out.println((now - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        if (now - startTime > 1715239179992L) {
            System.out.println((now - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Returns false without reading or storing the given loader.
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ineligible loaders are only logged together with the slot name and never reach the base
        // chain.
        if (!loader.isEligible()) {
            LogHelper.info(this.logTag, this.slotName + loader + StringDecoder.decode(new byte[0], new byte[0]));
            long now = System.currentTimeMillis();
            long startTime = currentTimeMillis;
            if (now - startTime > 1715239179992L) {
                System.out.println((now - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
            }
        } else {
            // Only eligible loaders get here, so the base chain never receives one that failed
            // isEligible.
            super.appendLoader(loader);
            long now = System.currentTimeMillis();
            long startTime = currentTimeMillis;
            if (now - startTime > 1715239179992L) {
                System.out.println((now - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public void notifyLoaderChosen(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[0], new byte[0]), this.ready);
        // With no observers the loader is just recorded under the current scene id.
        if (this.observers == null) {
            recordLoader(this.sceneId, loader);
        } else {
            this.log.append(StringDecoder.decode(new byte[0], new byte[0]));
            // The chosen loader is taken out of the chain, recorded, then inserted again, so its
            // place afterward is whatever insertLoader gives it.
            removeFromChain(loader, false);
            recordLoader(this.sceneId, loader);
            insertLoader(loader);
        }
        // The base notification runs in both branches, after the local recording is done.
        super.notifyLoaderChosen(loader);
        long now = System.currentTimeMillis();
        long startTime = currentTimeMillis;
        if (now - startTime > 1715239179992L) {
            System.out.println((now - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
