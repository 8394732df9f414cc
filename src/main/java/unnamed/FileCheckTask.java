/*
 * A required task that throws FileNotFoundException unless the inherited file passes the
 * archive-package validity check.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileCheckTask extends BaseTask {

    @Override
    public void execute() throws Exception {
        // 检查文件是否存在且有效：
        if (!AppUtils2.isArchivePackageValid(AppHelper.getAppContext(), file.getAbsolutePath())) {
            throw new FileNotFoundException( StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public boolean isOptional() throws Exception {
        // The task always reports itself as required.
        return false;
    }
}
