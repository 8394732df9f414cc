/*
 * Holds a level threshold that starts at 100 and is lowered to a value from 7 to 2 when a decoded
 * role string equals one of six decoded values. meetsLevel accepts targets at or above it, while
 * isSupported and isLegacy return fixed answers.
 */
package unnamed;

public class LevelConfig {
    private final int defaultLevel;
    private int lv;
    private final boolean legacy = false;
    private final boolean supported = true;
    public LevelConfig() {
        this.defaultLevel = 100;
        this.lv = 100;
        loadLevel();
    }
    public final boolean meetsLevel(int targetLevel){
        // With lv 5, meetsLevel(5) and meetsLevel(9) are true and meetsLevel(4) is false; at the
        // default, only 100 or more passes.
        return targetLevel >= lv;
    }
    public final boolean isSupported(){
        return true;
    }

    public final boolean isLegacy(){
        return false;
    }
    // Maps the decoded role string to its minimum level; unknown values keep the default.
    private synchronized void loadLevel(){
        String openedFile = StringDecoder.decode(new byte[]{}, new byte[]{});
        if(openedFile != null){
            // Comparisons run in order from level 7 down, so the first equal value decides.
            if(openedFile.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                this.lv = 7;
            } else if (openedFile.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.lv = 6;
            }else if (openedFile.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.lv = 5;
            }else if (openedFile.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.lv = 4;
            }else if (openedFile.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.lv = 3;
            }else if (openedFile.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.lv = 2;
            }
        }
    }
}
