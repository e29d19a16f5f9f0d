/*
 * Deletes expired number data twice, with flags 1 and -1, each cutoff being now minus
 * DexUtil.getUpdateCycleByType for types 43 and 44, defaulting to 86400000 and 604800000 ms.
 */
package cn.com.xy.sms.sdk.service.number;

import cn.com.xy.sms.sdk.dex.DexUtil;

final class DexCycleCleanupTask implements Runnable {
    DexCycleCleanupTask() {
    }

    @Override
    public final void run() {
        PhoneNumServeService.deleteExpiredNumbers(System.currentTimeMillis() - DexUtil.getUpdateCycleByType(43, 86400000L), 1);
        PhoneNumServeService.deleteExpiredNumbers(System.currentTimeMillis() - DexUtil.getUpdateCycleByType(44, 604800000L), -1);
    }
}
