package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdChainNode implements Observer {
   public boolean adPending;
   public boolean isStopped;
   private static final int MAX_CHAIN_DEPTH = 25;
   public boolean fallbackEnabled2;
   private boolean hasPendingChild;
   private double floorPrice = -1.0D;
   public boolean active;
   private AdLoader currentLoader;
   public AdLoader primaryLoader;

   // Chooses which loader to insert next: the best cached loader (checked against the floor price
   // or the primary loader's price) or the primary loader itself, then starts loading.
   private void runLoadCycle() {
      long startTime = System.currentTimeMillis();
      if (this.adPending) {
         LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (this.getRequest() != null) {
            this.getRequest().setSceneId(this.sceneId);
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715239179973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else if (!this.isStopped && !this.checkNoCycle()) {
         LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715239179973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
         AdLoader fallbackLoader = this.findBestLoader2();
         AdLoader bestLoader = this.findBestLoader();
         if (bestLoader == null) {
            LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else {
            LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice());
         }

         boolean useBestLoader;
         boolean usePrimary;
         if (!this.active) {
            LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double price;
            if (this.floorPrice >= 0.0D && bestLoader != null && (price = bestLoader.getPrice()) >= this.floorPrice) {
               LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
               useBestLoader = true;
            } else {
               useBestLoader = false;
            }

            if (!useBestLoader) {
               LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1715239179973L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return;
            }

            usePrimary = false;
         } else {
            boolean hasFallback = fallbackLoader != null;
            usePrimary = hasFallback && !this.fallbackEnabled2 && this.primaryLoader.getFloorPrice() > fallbackLoader.getPrice();
            if (usePrimary) {
               LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primaryLoader.getFloorPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
            } else if (!hasFallback) {
               LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            useBestLoader = false;
         }

         if (usePrimary) {
            LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primaryLoader.getFloorPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
            this.filled = true;
            AdChainNode chainNode = this.primaryLoader.startCurrentLoad();
            if (chainNode != null) {
               this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               chainNode.removeFromChain(this.primaryLoader, false);
            }

            this.insertLoader(this.primaryLoader);
         } else if (useBestLoader) {
            if (bestLoader.isAvailable() && bestLoader.isReportable()) {
               this.hasPendingChild = true;
            }

            this.insertLoader(bestLoader);
         } else {
            if (!this.isChainReady2() && !this.isStopped) {
               LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1715239179973L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return;
            }

            if (bestLoader != null) {
               LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
               if (this.active && this.fallbackEnabled2) {
                  LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                  if (bestLoader.isAvailable() && bestLoader.isReportable()) {
                     this.hasPendingChild = true;
                  }

                  this.insertLoader(bestLoader);
               } else {
                  LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primaryLoader.getPrice(), this.ready);
                  if (bestLoader.getPrice() >= this.primaryLoader.getPrice()) {
                     LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                     if (bestLoader.isAvailable() && bestLoader.isReportable()) {
                        this.hasPendingChild = true;
                     }

                     this.insertLoader(bestLoader);
                  } else {
                     LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                     this.filled = true;
                     AdLoader primaryLoader = this.primaryLoader;
                     if (primaryLoader != null) {
                        AdChainNode chainNode = primaryLoader.startCurrentLoad();
                        if (chainNode != null) {
                           this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                           chainNode.removeFromChain(this.primaryLoader, false);
                        }
                     }

                     this.insertLoader(this.primaryLoader);
                  }
               }
            } else {
               LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
               if (this.fallbackEnabled2) {
                  this.startLoading3();
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1715239179973L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return;
               }

               LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tag, this.ready);
               this.filled = true;
               AdLoader primaryLoader = this.primaryLoader;
               if (primaryLoader != null) {
                  AdChainNode chainNode = primaryLoader.startCurrentLoad();
                  if (chainNode != null) {
                     this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                     chainNode.removeFromChain(this.primaryLoader, false);
                  }
               }

               this.insertLoader(this.primaryLoader);
            }
         }

         if (this.hasPendingChild) {
            this.filled = this.findBestLoader() != null;
            AdLoader activeLoader = this.getActiveLoader();
            if (activeLoader instanceof BiddingAdLoader && activeLoader.isAvailable() && activeLoader.isReportable()) {
               this.currentLoader = activeLoader;
            }
         }

         this.startLoading();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715239179973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }
}
