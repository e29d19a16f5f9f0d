/*
 * Builds a list of the device's storage volumes with their mount source, size and free space, each
 * tagged with one of the TYPE_ constants. getStorageItems gathers candidate volumes from three
 * sources in turn. The first is the StorageManager volume list read by reflection, then the
 * framework's internal storage_list XML resource, and, when both yield nothing, environment
 * variables plus Environment directories. Each candidate becomes a StorageItem: its device comes
 * from matching its path against entries parsed from /proc/mounts, and its sizes come from StatFs.
 * Emulated candidates are compared with the data-directory item to decide whether they share the
 * internal volume.
 */
package elmero.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StorageEnumerator
{
    
    private static final String TAG = "StorageEnumer";
    
    /**
     * Values stored in StorageItem.type. TYPE_DATA marks the data directory, TYPE_SAME_DEVICE an
     * emulated volume found to sit on the same volume as it, and TYPE_OTHER_DEVICE an emulated
     * volume that does not. TYPE_USB marks removable or secondary volumes whose path contains
     * USB_NAME, and TYPE_EXTERNAL covers the rest.
     */
    public static final int TYPE_DATA = 0;
    public static final int TYPE_SAME_DEVICE = 1;
    public static final int TYPE_OTHER_DEVICE = 2;
    public static final int TYPE_EXTERNAL = 3;
    public static final int TYPE_USB = 4;
    /**
     * Case-sensitive substring looked for in a volume path: "/storage/UsbDriveA" matches,
     * "/storage/usbotg" does not.
     */
    private static final String USB_NAME = "Usb";
    
    /**
     * One measured storage location, filled in by the enumerator: path and device first, then
     * loadStats for the sizes, then type. An item built by the public constructor alone has null
     * strings and zero sizes.
     */
    public static class StorageItem
    {
        
        String device; // 设备ID: 分区或sd卡唯一标识
        
        String path; // 磁盘目录路径
        
        long total; // 卷的总的空间大小
        
        long available; // 卷的可用空间大小
        
        long blockSize; // 存储块大小
        
        /**
         * One of the TYPE_ constants; it stays 0, which equals TYPE_DATA, until the enumerator
         * assigns it.
         */
        int type;
        
        
        public StorageItem()
        {
        }
        
        @Override
        public String toString()
        {
            StringBuilder r = new StringBuilder();
            r.append(path);
            r.append("\ndevice=").append(device);
            // total and available are shown through formatSize, while used is printed as a raw
            // byte count.
            r.append("\ntotal=").append(formatSize(total));
            r.append(",aval=").append(formatSize(available));
            r.append(",used=").append(total - available);
            r.append(",type=" + type);
            return r.toString();
        }
        
        public int getType()
        {
            return type;
        }
        
        /**
         * Only TYPE_SAME_DEVICE counts as primary, so the data-directory item itself (TYPE_DATA)
         * returns false.
         */
        public boolean isPrimary()
        {
            return type == TYPE_SAME_DEVICE ? true : false;
        }
        
        public long getTotal()
        {
            return total;
        }
        
        public long getAvailable()
        {
            return available;
        }
        
        public String getPath()
        {
            return path;
        }
        
        public String getDevice()
        {
            return device;
        }
        
        
        /**
         * Fills blockSize, total and available from StatFs for path. Each figure first tries the
         * long-returning getter by reflection and falls back to the int getter when that call
         * gives no Long, so the figure is still read where the long getter is absent. Whatever the
         * StatFs constructor throws for a path it cannot stat propagates, and callers catch it to
         * drop the item.
         */
        private void loadStats() throws Exception
        {
            StatFs stat = new StatFs(path);
            
            long blockSize;
            Object r = ReflectUtil.invokeMethod(stat, "getBlockSizeLong", null, null);
            if (r != null && r instanceof Long)
            {
                blockSize = (Long)r;
            }
            else
            {
                blockSize = stat.getBlockSize();
            }
            this.blockSize = blockSize;
            
            long totalBlocks;
            r = ReflectUtil.invokeMethod(stat, "getBlockCountLong", null, null);
            if (r != null && r instanceof Long)
            {
                totalBlocks = (Long)r;
            }
            else
            {
                totalBlocks = stat.getBlockCount();
            }
            
            long availableBlocks;
            r = ReflectUtil.invokeMethod(stat, "getAvailableBlocksLong", null, null);
            if (r != null && r instanceof Long)
            {
                availableBlocks = (Long)r;
            }
            else
            {
                availableBlocks = stat.getAvailableBlocks();
            }
            
            
            // Byte sizes are block counts times block size: with 4096-byte blocks, 1000000 total
            // blocks gives 4096000000 bytes. Both factors are long, so the product does not
            // overflow int.
            this.total = totalBlocks * blockSize;
            this.available = availableBlocks * blockSize;
        }
        
        /**
         * Two items count as one volume when their device strings match, or when their total and
         * available sizes are identical. They also match when both share a positive block size and
         * their used space differs by at most 8 blocks. Example: blockSize 4096, used 1000000 and
         * 1020000 bytes, delta 20000, and 20000 / 4096 = 4, which is within 8, so they match.
         */
        private boolean isSameVolume(StorageItem other)
        {
            boolean same = false;
            if ((other.device != null && other.device.equals(device)) || (other.total == total && other.available == available))
            {
                same = true;
            }
            
            if (!same && blockSize > 0 && other.blockSize == blockSize)
            { // 判断存储块大小,
                long used1 = total - available;
                long used2 = other.total - other.available;
                long delta = Math.abs(used1 - used2);
                if (delta / blockSize <= 8)
                { // 假设两个存储卷的差距不超过8个存储块为同一存储卷
                    same = true;
                }
            }
            
            return same;
        }
    }
    
    /**
     * Formats a byte count in binary units, with the whole number of MiB deciding the unit. Up to
     * 1024 MiB it prints megabytes, so 536870912 bytes gives "512.00M". Above that it prints
     * gigabytes from the truncated MiB count, so 3221225472 bytes (3072 MiB) gives "3.00G". The
     * default locale decides the decimal separator.
     */
    static String formatSize(long size)
    {
        long t = size / (1024 * 1024);
        if (t <= 1024)
        {
            return String.format("%.2fM", size / 1048576f);
        }
        else
        {
            return String.format("%.2fG", t / 1024f);
        }
    }
    
    /**
     * Reads the platform volume list from StorageManager entirely by reflection and copies each
     * entry into a StorageVolume. Returns null when the STORAGE_SERVICE constant cannot be read,
     * when getVolumeList yields nothing, or when its result is not an array. Otherwise it returns
     * a list that may be empty.
     */
    private static List<StorageVolume> loadVolumesFromStorageManager(Context context)
    {
        List<StorageVolume> vols = null;
        // The service name is read reflectively from Context; if it is missing or not a String,
        // vols stays null and null is returned.
        Object vs = ReflectUtil.getStaticField(Context.class, "STORAGE_SERVICE");
        if (vs != null && vs instanceof String)
        {
            StorageManager sm = (StorageManager)context.getSystemService((String)vs);
            Object r = ReflectUtil.invokeMethod(sm, "getVolumeList", (Class<?>[])null, (Object[])null);
            if (r == null)
            {
                return null;
            }
            
            if (r.getClass().isArray())
            {
                Object[] sdcards = (Object[])r;
                vols = new ArrayList<StorageVolume>();
                // stops at the first volume that cannot be read, keeping the volumes read so far
                for (Object sdcard: sdcards)
                {
                    // isPrimary, isRemovable, isEmulated and getPath are required, and each must
                    // return the expected boxed type before the next one is read.
                    r = ReflectUtil.invokeMethod(sdcard, "isPrimary", null, null);
                    if (r != null && r instanceof Boolean)
                    {
                        boolean primary = (Boolean)r;
                        r = ReflectUtil.invokeMethod(sdcard, "isRemovable", null, null);
                        if (r != null && r instanceof Boolean)
                        {
                            boolean removable = (Boolean)r;
                            r = ReflectUtil.invokeMethod(sdcard, "isEmulated", null, null);
                            if (r != null && r instanceof Boolean)
                            {
                                boolean emulated = (Boolean)r;
                                r = ReflectUtil.invokeMethod(sdcard, "getPath", null, null);
                                if (r != null && r instanceof String)
                                {
                                    // Optional attributes: descriptionId stays -1, and
                                    // description, allowMassStorage, maxFileSize and mtpReserve
                                    // keep their defaults when their getters are absent or return
                                    // another type.
                                    int id = -1;
                                    String mount = (String)r;
                                    r = ReflectUtil.invokeMethod(sdcard, "getDescriptionId", null, null);
                                    if (r != null && r instanceof Integer)
                                    {
                                        id = (Integer)r;
                                    }
                                    
                                    StorageVolume vol = new StorageVolume();
                                    vol.path = mount;
                                    vol.emulated = emulated;
                                    vol.primary = primary;
                                    vol.removable = removable;
                                    vol.descriptionId = id;
                                    r = ReflectUtil.invokeMethod(sdcard, "getDescription", new Class[]{Context.class},
                                        new Object[]{context});
                                    if (r != null && r instanceof String)
                                    {
                                        vol.description = (String)r;
                                    }
                                    r = ReflectUtil.invokeMethod(sdcard, "allowMassStorage", null, null);
                                    if (r != null && r instanceof Boolean)
                                    {
                                        vol.allowMassStorage = (Boolean)r;
                                    }
                                    r = ReflectUtil.invokeMethod(sdcard, "getMaxFileSize", null, null);
                                    if (r != null && r instanceof Long)
                                    {
                                        vol.maxFileSize = (Long)r;
                                    }
                                    r = ReflectUtil.invokeMethod(sdcard, "getMtpReserveSpace", null, null);
                                    if (r != null && r instanceof Integer)
                                    {
                                        vol.mtpReserve = (Integer)r;
                                    }
                                    
                                    vols.add(vol);
                                }
                                else
                                {
                                    break;
                                }
                            }
                            else
                            {
                                break;
                            }
                        }
                        else
                        {
                            break;
                        }
                    }
                    else
                    {
                        break;
                    }
                }
            }
            
        }
        
        return vols;
    }
    
    /**
     * Returns the measured storage items and never returns null. When StorageManager or the XML
     * resource supplies volumes, the data directory comes first if it can be measured. Each volume
     * with a resolved device and positive free space follows, in source order. Otherwise the
     * result comes from getStorageItemsFromEnv.
     */
    public static StorageItem[] getStorageItems(Context context)
    {
        List<StorageVolume> volumes = loadVolumesFromStorageManager(context);
        if (volumes == null || volumes.size() == 0)
        {
            // android 上没有StorageManager API
            volumes = loadVolumesFromXml(context);
        }
        
        StorageItem[] items;
        
        if (volumes == null || volumes.size() == 0)
        {
            items = getStorageItemsFromEnv();
        }
        else
        {
            // The mount table is read once and shared by every resolveMountPoint call below.
            List<MountEntry> mountList = readMounts();
            
            File file = Environment.getDataDirectory();
            // Uses "/data" when getDataDirectory returns null.
            String dataPath = file != null ? file.getAbsolutePath() : "/data";
            List<StorageItem> list = new ArrayList<StorageItem>();
            StorageItem internalStorage = new StorageItem();
            internalStorage.path = dataPath;
            // device may be null here; unlike the volumes below, the internal item is kept
            // whenever loadStats succeeds, whatever its device or free space.
            internalStorage.device = resolveMountPoint(internalStorage.path, mountList);
            internalStorage.type = TYPE_DATA;
            try
            { // 内置存储是放在第一位的
                internalStorage.loadStats();
                list.add(internalStorage);
            }
            catch (Exception e)
            {
                LogUtil2.error(TAG, "getStorageItems error, reason=" + e);
            }
            
            for (StorageVolume vol: volumes)
            {
                StorageItem item = new StorageItem();
                item.path = vol.path;
                item.device = resolveMountPoint(item.path, mountList);
                try
                {
                    item.loadStats();
                    // Emulated is tested before removable, so an emulated removable volume is
                    // typed by comparing it with the internal item. A non-emulated volume is
                    // TYPE_USB only when it is removable and its path contains USB_NAME; otherwise
                    // it is TYPE_EXTERNAL.
                    if (vol.emulated)
                    { // 仿真存储
                        if (item.isSameVolume(internalStorage))
                        { // 同一存储
                            item.type = TYPE_SAME_DEVICE;
                        }
                        else
                        { // 不同存储
                            item.type = TYPE_OTHER_DEVICE;
                        }
                    }
                    else if (vol.removable)
                    { // 移动存储
                        if (vol.path.contains(USB_NAME))
                        {
                            item.type = TYPE_USB;
                        }
                        else
                        {
                            item.type = TYPE_EXTERNAL;
                        }
                    }
                    else
                    { // 外部存储
                        item.type = TYPE_EXTERNAL;
                    }
                    
                    // Volumes with no resolved device or with zero free bytes are skipped; a
                    // volume whose stats fail is logged and skipped by the catch below.
                    if (!TextUtils.isEmpty(item.device) && item.available > 0)
                    {
                        list.add(item);
                    }
                }
                catch (Exception e)
                {
                    LogUtil2.error(TAG, "getStorageItems error, reason=" + e);
                }
            }
            
            items = new StorageItem[list.size()];
            list.toArray(items);
        }
        
        return items;
    }
    
    /**
     * Fallback enumeration driven by environment variables. The data directory is the first
     * candidate. Next comes EXTERNAL_STORAGE, or the canonical external storage directory when
     * that variable is empty. Last comes every colon-separated entry of SECONDARY_STORAGE, or of
     * EXTERNAL_STORAGE2 when that is empty. Each candidate is canonicalised, resolved against
     * /proc/mounts, measured and typed; the returned array may be empty but is never null.
     */
    private static StorageItem[] getStorageItemsFromEnv()
    {
        List<MountEntry> mountList = readMounts();
        
        String externalStorage = System.getenv(ENV_EXTERNAL_STORAGE);
        String emulatePath = System.getenv(ENV_EMULATED_STORAGE_TARGET);
        
        File dataDir = Environment.getDataDirectory();
        ArrayList<File> paths = new ArrayList<File>();
        String dataPath = "/data";
        if (dataDir != null)
        {
            paths.add(dataDir);
            dataPath = dataDir.getAbsolutePath();
        }
        
        if (TextUtils.isEmpty(externalStorage))
        {
            try
            {
                dataDir = Environment.getExternalStorageDirectory();
                if (dataDir != null)
                {
                    externalStorage = dataDir.getCanonicalPath();
                }
            }
            catch (Exception e)
            {
                LogUtil2.error(TAG, "getStorageItems Environment.getExternalStorageDirectory() fail,reason=" + e);
            }
        }
        if (!TextUtils.isEmpty(externalStorage))
        {
            paths.add(new File(externalStorage));
        }
        
        String secondaryStorage = System.getenv(ENV_SECONDARY_STORAGE);
        if (TextUtils.isEmpty(secondaryStorage))
        {
            secondaryStorage = System.getenv(ENV_EXTERNAL_STORAGE2);
        }
        if (!TextUtils.isEmpty(secondaryStorage))
        {
            // Example: "/storage/sdcard1:/storage/UsbDriveA" adds two candidates, and the second
            // later becomes TYPE_USB because it contains USB_NAME.
            String[] ss = secondaryStorage.split(":");
            for (String path: ss)
            {
                paths.add(new File(path));
            }
        }
        
        List<StorageItem> list = new ArrayList<StorageItem>();
        StorageItem internalStorage = null;
        for (int i = 0; i < paths.size(); i++)
        {
            StorageItem item = new StorageItem();
            try
            {
                // The canonical form is what gets compared below with dataPath, externalStorage
                // and secondaryStorage; an IOException here drops the candidate through the catch.
                item.path = paths.get(i).getCanonicalPath();
                item.device = resolveMountPoint(item.path, mountList);
                item.loadStats();
                // The emulated test runs first, so a path under EMULATED_STORAGE_TARGET is never
                // typed by the later checks. internalStorage is the first accepted item, normally
                // the data directory; an emulated path met before any item is accepted becomes
                // TYPE_OTHER_DEVICE.
                if (!TextUtils.isEmpty(emulatePath) && item.path.startsWith(emulatePath))
                { // 仿真存储
                    if (internalStorage != null && item.isSameVolume(internalStorage))
                    { // 同一存储
                        item.type = TYPE_SAME_DEVICE;
                    }
                    else
                    { // 不同存储
                        item.type = TYPE_OTHER_DEVICE;
                    }
                }
                else if (item.path.equals(dataPath))
                {
                    item.type = TYPE_DATA;
                }
                else if (item.path.equals(externalStorage))
                { // 外部存储
                    item.type = TYPE_EXTERNAL;
                }
                else if (secondaryStorage != null && secondaryStorage.contains(item.path))
                { // 扩展存储
                    if (item.path.contains(USB_NAME))
                    {
                        item.type = TYPE_USB;
                    }
                    else
                    {
                        item.type = TYPE_EXTERNAL;
                    }
                }
                else
                {
                    item.type = TYPE_EXTERNAL;
                }
                
                // Only items with a resolved device and positive free space are kept, and the
                // first one kept becomes the reference internalStorage for later emulated paths.
                if (!TextUtils.isEmpty(item.device) && item.available > 0)
                {
                    if (internalStorage == null)
                    {
                        internalStorage = item;
                    }
                    list.add(item);
                }
            }
            catch (Exception e)
            {
                LogUtil2.error("", "StatFs file=" + item.path + ",e=" + e);
            }
        }
        
        StorageItem[] al = new StorageItem[list.size()];
        list.toArray(al);
        
        return al;
    }
    
    /**
     * Maps a path to the /dev/ node behind it using the parsed mount table. If path is a mount
     * point whose source is a /dev/ node, that node is returned. If the source is another path,
     * the method tries to resolve that source. When that fails it resolves the source's parent
     * directory instead; when it succeeds, the source path itself is returned. A path that no
     * entry settles is returned only if it already starts with "/dev/"; otherwise the result is
     * null.
     */
    private static String resolveMountPoint(String path, List<MountEntry> mountList)
    {
        if (mountList != null && path != null)
        {
            for (MountEntry entry: mountList)
            {
                if (path.equals(entry.mountPoint))
                {
                    if (entry.isDevNode())
                    {
                        return entry.device;
                    }
                    if (!entry.isPseudo())
                    {
                        // Example: a mount point backed by "/data/media", which is neither a mount
                        // point nor under /dev/. The parent "/data" is then resolved, giving the
                        // /dev/ node mounted on "/data" if the table lists one.
                        path = entry.device;
                        // not a device node: resolve the source itself, else its parent directory
                        if (TextUtils.isEmpty(resolveMountPoint(entry.device, mountList)))
                        {
                            int pos = path.lastIndexOf('/');
                            if (pos > 0)
                            {
                                return resolveMountPoint(path.substring(0, pos), mountList);
                            }
                        }
                        return path;
                    }
                }
            }
        }
        
        String str = null;
        // Reached when no mount entry settles the path, and a /dev/ path is its own device. Both
        // null checks still apply, so a null mount list yields null even for a /dev/ path.
        if (mountList != null && path != null && path.startsWith("/dev/"))
        {
            str = path;
        }
        
        return str;
    }
    
    /**
     * Finds which mount point a path lives under when the path cannot be found as given. Returns
     * "" when the path already exists or when no entry works. Otherwise it returns the first mount
     * point, in /proc/mounts order, for which mountPoint + path exists. The strings are joined
     * without a separator, so path should start with "/": "/storage/sdcard1" + "/foo" checks
     * "/storage/sdcard1/foo".
     */
    public static String findMountPoint(String path)
    {
        String point = "";
        
        if (new File(path).exists())
        {
            return point;
        }
        
        List<MountEntry> mountList = readMounts();
        if (mountList != null)
        {
            for (MountEntry entry: mountList)
            {
                String checkPath = entry.mountPoint + path;
                if (new File(checkPath).exists())
                {
                    point = entry.mountPoint;
                    break;
                }
            }
        }
        
        return point;
    }
    
    
    /**
     * Parses /proc/mounts into MountEntry objects, keeping only entries whose source starts with
     * "/". Each line is split on single spaces, with field 0 as the source and field 1 as the
     * mount point; lines with fewer than three fields are skipped. Reading stops at end of file or
     * at the first empty line, and the result is never null.
     */
    private static List<MountEntry> readMounts()
    {
        File mountsFile = new File("/proc/mounts");
        List<MountEntry> mountList = new ArrayList<MountEntry>();
        BufferedReader reader = null;
        try
        {
            FileReader fileReader = new FileReader(mountsFile);
            reader = new BufferedReader(fileReader);
            String line = reader.readLine();
            while (!TextUtils.isEmpty(line))
            {
                String[] split = line.split(" ");
                if (split.length > 2 && split[0] != null && split[1] != null)
                {
                    MountEntry entry = new MountEntry();
                    entry.device = split[0].trim();
                    entry.mountPoint = split[1].trim();
                    if (!entry.isPseudo())
                    {
                        mountList.add(entry);
                    }
                }
                line = reader.readLine();
            }
        }
        catch (Exception ex)
        {
            // keep the entries read so far
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        
        return mountList;
    }
    
    
    /**
     * One /proc/mounts line reduced to its source and mount point. A source like "/dev/block/sda1"
     * is a device node, one like "tmpfs" is pseudo, and one like "/data/media" is neither, which
     * resolveMountPoint resolves further. A null device counts as neither.
     */
    static class MountEntry
    {
        
        String device, mountPoint;
        
        boolean isDevNode()
        {
            return (device != null && device.startsWith("/dev/"));
        }
        
        boolean isPseudo()
        {
            return (device != null && !device.startsWith("/"));
        }
    }
    
    
    private static final String ENV_EXTERNAL_STORAGE = "EXTERNAL_STORAGE";
    
    private static final String ENV_EMULATED_STORAGE_TARGET = "EMULATED_STORAGE_TARGET";
    
    private static final String ENV_SECONDARY_STORAGE = "SECONDARY_STORAGE";
    private static final String ENV_EXTERNAL_STORAGE2 = "EXTERNAL_STORAGE2";
    
    
    /**
     * Minimal XmlPullParser helpers used by loadVolumesFromXml.
     */
    static class XmlTags
    {
        
        /**
         * Skips events up to the next start tag and requires that tag to be named name. Reaching
         * the end of the document first, or meeting a different tag, throws
         * XmlPullParserException. Used once to enter the root element.
         */
        static final void seekStartTag(XmlPullParser parser, String name)
            throws XmlPullParserException, IOException
        {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT)
            {
            }
            
            if (type != XmlPullParser.START_TAG)
            {
                throw new XmlPullParserException("No start tag found");
            }
            
            String tag = parser.getName();
            if (!tag.equals(name))
            {
                throw new XmlPullParserException("Unexpected start tag: found " + tag + ", expected "
                    + name);
            }
        }
        
        /**
         * Advances to the next start tag or to the end of the document, without checking the name.
         * At the end of the document getName returns null, which is how the caller's loop knows to
         * stop.
         */
        public static final void nextStartTag(XmlPullParser parser)
            throws XmlPullParserException, IOException
        {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT)
            {
            }
        }
        
    }
    
    /**
     * Holder for one volume description read from either StorageManager or the XML resource;
     * getStorageItems uses only path, emulated and removable from it.
     */
    private static class StorageVolume
    {
        
        public String path;
        
        public int descriptionId;
        public String description;
        public boolean primary;
        public boolean removable;
        public boolean emulated;
        public boolean allowMassStorage;
        public long maxFileSize;
        public int mtpReserve;
        
        
        @Override
        public String toString()
        {
            StringBuilder r = new StringBuilder();
            r.append("path=").append(path);
            r.append(",descript=").append(description);
            r.append(",primary=").append(primary);
            r.append(",removable=").append(removable);
            r.append(",emulated=").append(emulated);
            r.append(",mass=").append(allowMassStorage);
            r.append(",mtp=").append(mtpReserve);
            return r.toString();
        }
        
    }
    
    /**
     * 通过内部XML配置文件来解析可用存储列表
     */
    public static List<StorageVolume> loadVolumesFromXml(Context context)
    {
        Resources resources = context.getResources();
        // Framework resource ids are looked up by class name through reflection. If the
        // storage_list id is missing, null is returned and the caller falls through to the
        // environment scan.
        Object r = ReflectUtil.getStaticField("com.android.internal.R$xml", "storage_list");
        if (r == null || !(r instanceof Integer))
        {
            return null;
        }
        XmlResourceParser parser = resources.getXml((Integer)r);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        
        int mountPointId = 0;
        int descriptionId = 0;
        int primaryId = 0;
        int removableId = 0;
        int emulatedId = 0;
        int mtpReserveId = 0;
        int allowMassStorageId = 0;
        int maxFileSizeId = 0;
        
        int[] values = null;
        // The Storage styleable array lists the attribute ids to fetch, and without it no
        // attribute can be read, so the method returns null.
        r = ReflectUtil.getStaticField("com.android.internal.R$styleable", "Storage");
        if (r instanceof int[])
        {
            values = (int[])r;
        }
        else
        {
            return null;
        }
        
        // attribute indices within com.android.internal.R.styleable.Storage
        r = ReflectUtil.getStaticField("com.android.internal.R$styleable", "Storage_mountPoint");
        if (r instanceof Integer)
        {
            mountPointId = (Integer)r;
        }
        r = ReflectUtil.getStaticField("com.android.internal.R$styleable", "Storage_storageDescription");
        if (r instanceof Integer)
        {
            descriptionId = (Integer)r;
        }
        r = ReflectUtil.getStaticField("com.android.internal.R$styleable", "Storage_primary");
        if (r instanceof Integer)
        {
            primaryId = (Integer)r;
        }
        r = ReflectUtil.getStaticField("com.android.internal.R$styleable", "Storage_removable");
        if (r instanceof Integer)
        {
            removableId = (Integer)r;
        }
        r = ReflectUtil.getStaticField("com.android.internal.R$styleable", "Storage_emulated");
        if (r instanceof Integer)
        {
            emulatedId = (Integer)r;
        }
        r = ReflectUtil.getStaticField("com.android.internal.R$styleable", "Storage_mtpReserve");
        if (r instanceof Integer)
        {
            mtpReserveId = (Integer)r;
        }
        r = ReflectUtil.getStaticField("com.android.internal.R$styleable", "Storage_allowMassStorage");
        if (r instanceof Integer)
        {
            allowMassStorageId = (Integer)r;
        }
        r = ReflectUtil.getStaticField("com.android.internal.R$styleable", "Storage_maxFileSize");
        if (r instanceof Integer)
        {
            maxFileSizeId = (Integer)r;
        }
        
        List<StorageVolume> volumes = new ArrayList<StorageVolume>();
        try
        {
            // The document must open with a StorageList element. Anything else throws, and the
            // error is rethrown below as a RuntimeException that reaches the caller of
            // getStorageItems.
            StorageEnumerator.XmlTags.seekStartTag(parser, "StorageList");
            while (true)
            {
                // Walks every later start tag, reading only "storage" elements; the loop ends when
                // nextStartTag reaches the end of the document.
                StorageEnumerator.XmlTags.nextStartTag(parser);
                final String element = parser.getName();
                if (element == null)
                {
                    break;
                }
                
                if ("storage".equals(element))
                {
                    // Attributes are read against the Storage styleable, so each get call takes an
                    // index within that array.
                    TypedArray a = resources.obtainAttributes(attrs, values);
                    String path = a.getString(mountPointId);
                    int descriptionRes = a.getResourceId(descriptionId, -1);
                    CharSequence description = a.getText(descriptionId);
                    boolean primary = a.getBoolean(primaryId, false);
                    boolean removable = a.getBoolean(removableId, false);
                    boolean emulated = a.getBoolean(emulatedId, false);
                    int mtpReserve = a.getInt(mtpReserveId, 0);
                    boolean allowMassStorage = a.getBoolean(allowMassStorageId, false);
                    // resource parser does not support longs, so XML value is
                    // in megabytes
                    long maxFileSize = (long)a
                        .getInt(maxFileSizeId, 0) * 1024L * 1024L;
                        
                    // maxFileSize above is widened to long before multiplying, so 4096 MB becomes
                    // 4294967296 bytes without int overflow. A storage element without a mount
                    // point is skipped, though its TypedArray is still recycled below.
                    if (!TextUtils.isEmpty(path))
                    {
                        StorageVolume vol = new StorageVolume();
                        String mount = path;
                        // For emulated volumes the XML path is replaced by EXTERNAL_STORAGE when
                        // that variable starts with EMULATED_STORAGE_TARGET, so the later StatFs
                        // call measures the path that variable names; otherwise the XML path is
                        // kept.
                        if (emulated)
                        {
                            String externalStorage = System.getenv(ENV_EXTERNAL_STORAGE);
                            String emulatePath = System.getenv(ENV_EMULATED_STORAGE_TARGET);
                            if (externalStorage != null && emulatePath != null
                                && externalStorage.startsWith(emulatePath))
                            {
                                mount = externalStorage;
                            }
                            else
                            {
                                mount = path;
                            }
                        }
                        vol.path = mount;
                        vol.description = description != null ? description.toString() : "";
                        vol.descriptionId = descriptionRes;
                        vol.emulated = emulated;
                        vol.primary = primary;
                        vol.removable = removable;
                        vol.allowMassStorage = allowMassStorage;
                        vol.mtpReserve = mtpReserve;
                        vol.maxFileSize = maxFileSize;
                        
                        volumes.add(vol);
                    }
                    
                    // Recycled for every storage element, whether or not it produced a volume.
                    a.recycle();
                }
            }
        }
        catch (XmlPullParserException e)
        {
            throw new RuntimeException(e);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        finally
        {
            // The parser is closed on success and on error alike.
            parser.close();
        }
        
        if (LogUtil2.DEBUG && volumes.size() > 0)
        {
            for (StorageVolume volume: volumes)
            {
                LogUtil2.debug(TAG, "readStorageList storage " + volume);
            }
        }
        
        // An empty list becomes null, so a resource with no usable storage element makes
        // getStorageItems fall back to the environment scan.
        if (volumes.size() > 0)
        {
            return volumes;
        }
        
        return null;
    }
    
}
