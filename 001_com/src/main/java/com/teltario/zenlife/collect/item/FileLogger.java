package com.teltario.zenlife.collect.item;

import android.content.Context;
import android.os.Build;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.autoupdate.utils.PrivateDataPrefs;
import com.teltario.zenlife.utils.ApiUrls;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import will.utils.location.LocationManager2;
import will.utils.StringUtils2;

import org.json.JSONObject;

public class FileLogger {
	
	private static final String LOG_DIR_NAME = "/logs";
	private static final String TIMER_FILE_NAME = "timer.ttt";

	private static final String ERROR_CODE_TYPE = "errorCode";
	private static final String ERROR_TRACE_TYPE = "errorTrace";
	private static final String DATA_EXT = ".dat";
	private static final String FULL_EXT = ".full";
	private static final String UP_EXT = ".up";
	private static final String LEFT_TYPE = "left";
	private static final long MAX_FILE_SIZE = 10240;
	private static final long UP_INTERVAL_MS = 1 * 60 * 1000;
	private static final long MAX_FILE_COUNT = 50;
	/**
	 * A new FileBytes starts out pointing at this one shared array. readFileBytes gives each
	 * result an array of its own.
	 */
	private static byte []READ_BUFFER=new byte[(int)MAX_FILE_SIZE];
	

	
	private static void appendEncoded(File file, String message)
	{
		FileOutputStream fos = null;
		try {
			final boolean append = true;
			
            AppLog.logDebugTagged("writeFileData",file+"message>>"+message);
			final String encStr = DataFormatter.encode(message);
			AppLog.logDebugTagged("writeFileData",file+"encStr>>"+encStr);
			// When encoding gives null, nothing is written and no error is raised.
			if (encStr != null) {
				fos = new FileOutputStream(file, append);
				// Each record is one encoded line ending in ";\r\n". BufferedReader.readLine
				// treats "\r\n" as one terminator, so readLines gets back the encoded text with
				// the ";" still attached.
				final String encStrLine = encStr + ";\r\n";
				fos.write(encStrLine.getBytes());
				fos.close();
			}
		} catch (Exception ex) {
			AppLog.logErrorTagged("writeFileData", "Exception"+ex);
		}
	}

	
	
	private static void createDir(String dirPath)
	{
		AppLog.logDebugTagged("createDataDir","dirPath>>"+dirPath);
		final File dir=new File(dirPath);
		if(!dir.exists())
		{	
			// mkdir creates only the last path level. A failure is ignored here and shows up later
			// when a write fails.
			dir.mkdir();
		}
	}
	
	public static void ensureLogDir(Context context) {
		final String dirPath = context.getFilesDir().getPath()+LOG_DIR_NAME;
		createDir(dirPath);
	}
	
	private static File getLogFile(Context context,String fileType)
	{
		final String dirPath = context.getFilesDir().getPath()+LOG_DIR_NAME;
		createDir(dirPath);
		final String writeFileName =dirPath+"/"+fileType+DATA_EXT;
		File wrightFile=new File(writeFileName);
		if(wrightFile.exists())
		{	
			// The size check runs before the append, so a file can grow past 10240 bytes by one
			// record. It rotates on the following write.
			if(wrightFile.length()>=MAX_FILE_SIZE)
			{	
				AppLog.logErrorTagged("checkOrCreateFile", wrightFile+">>too large,rename!"); 
				// Pruning runs before the rename. With 50 or more .full files, one is dropped and
				// the new one is added, so the count stays at about 50 per type.
				deleteOldFiles(context, fileType);
				
				// The rotated name is type, then current millis, then ".full", e.g.
				// "errorCode1700000000000.full". getLastFileName relies on this form for its
				// ordering.
				String upFileName=dirPath+"/"+fileType+System.currentTimeMillis()+FULL_EXT;
				if(!wrightFile.renameTo(new File(upFileName)))
				{	
					AppLog.logErrorTagged("checkOrCreateFile","RENAME FAIL");
				}	
				wrightFile=new File(writeFileName);
				//记录时间
	            long curTime=System.currentTimeMillis();
	            // The key is the encoded type name. shouldUpload reads the same key, so both sides
	            // must encode it the same way.
	            PrivateDataPrefs.setLong(context, DataFormatter.encode(fileType), curTime);
			}
		}
		else
		{
			AppLog.logErrorTagged("checkOrCreateFile", wrightFile+">>not exits!");
			//记录时间
			long curTime=System.currentTimeMillis();
			PrivateDataPrefs.setLong(context, DataFormatter.encode(fileType), curTime);
		}
		return wrightFile;
	}

	
	public static void writeErrorTrace(Context context,String pkgName)
	{
		AppLog.logDebugTagged("writePickApp", "pkgName>>"+pkgName);
		try{
			final File file =getLogFile(context,ERROR_TRACE_TYPE);
			appendEncoded(file, pkgName);
			
        }catch(Exception ex)
		{
        	AppLog.logErrorTagged("writePickApp","Exception>>"+ex);
		}
		
	}
	
	static class ZipUtil {
		   
	    /**
	     * 将一个文件夹打成zip包
	     * 
	     * @param sourceFileName:需要打包的文件的全名，包括路径和扩展名
	     * @param zaipFileName:打包后的zip文件路径
	     * @throws IOException
	     */
	    public static void zipPath(String sourceFileName, String zaipFileName)
	            throws IOException {
	    	
	    	AppLog.logDebugTagged("ZipUtil", "zip>>"+sourceFileName);
	        ZipOutputStream outZip=null;
	        try {
	            final File file = new File(zaipFileName);
	            final File srcFile = new File(sourceFileName);
	             outZip = new ZipOutputStream(new FileOutputStream(file));
	            if (srcFile.isFile())
	            {
	                zipEntry(outZip, srcFile, "");
	            }
	            else {
	                // Only the children of a directory are added, at the top level of the archive.
	                // The directory's own name does not appear in entry paths.
	                final File[] fList = srcFile.listFiles();
	                for (int i = 0; i < fList.length; i++) {
	                    zipEntry(outZip, fList[i], "");
	                }
	            }
	    } catch (IOException  ex) {
	        AppLog.logErrorTagged("ZipUtil", "IOException>>"+ex);
			ex.printStackTrace();
			// The error is logged and rethrown. The finally block still closes the zip stream.
			throw ex;
		}finally
		{
			  if ( outZip != null )
               try { outZip.close();} catch ( IOException ex ) {ex.printStackTrace();}
		}
		}
	   
	    private static void zipEntry(ZipOutputStream out, File fileOrDirectory,String curPath )  throws IOException
	    {
	        AppLog.logDebugTagged("ZipUtil", "zipFileOrDirectory>>"+fileOrDirectory);
	         FileInputStream in=null;
	          try {
	        // A directory adds no entry of its own, so an empty directory leaves nothing in the
	        // zip.
	        if (fileOrDirectory.isDirectory()) {
	            final File[] entries = fileOrDirectory.listFiles();
	            for (int i = 0, e = entries.length; i < e; ++i) {
	                zipEntry(out, entries[i], curPath + fileOrDirectory.getName() + "/");
	            }
	        } else {
	            // write the file to the output
	            byte data[] = new byte[4096];
	            int bytes_read;
	              in = new FileInputStream(fileOrDirectory);
	            ZipEntry entry = new ZipEntry(curPath + fileOrDirectory.getName());
	            out.putNextEntry(entry);
	            while ((bytes_read = in.read(data)) != -1){  
	                out.write(data, 0, bytes_read);  
	            }  
	            
                out.closeEntry();  
	            
	        }
	          }  catch (IOException  ex) {
	    	        AppLog.logErrorTagged("ZipUtil", "zipFileOrDirectory IOException>>"+ex);
	    			ex.printStackTrace();
	    			throw ex;
	    		}finally
	        {
	        	  if ( in != null )
	                 try { in.close();} catch ( IOException ex ) {ex.printStackTrace();}
	        }
	        
	    }

	    /**
	     * 解压一个zip文件到指定的文件夹里面
	     * 
	     * @param zipFileName:zip压缩包的名字
	     * @param outputDirectory:文件解压路径
	     * @throws IOException
	     */
	    public static void unzip(String zipFileName,String outputDirectory) throws IOException{    	
	    	AppLog.logDebugTagged("ZipUtil", "unzip>>"+zipFileName);
	    	ZipFile zipFile =null;
	        try{
	            zipFile = new ZipFile(zipFileName);
	            final Enumeration<?> e = zipFile.entries();
	            new File(outputDirectory).mkdirs();
	            while (e.hasMoreElements()) {
	                final ZipEntry entry = (ZipEntry) e.nextElement();
	                String entryName = entry.getName();   
	                InputStream in = null;
	                FileOutputStream out = null;
	                try{
	                    // 判断是不是文件夹
	                    if (entry.isDirectory()) {
	                        String name = entry.getName();
	                        // Directory entry names end with "/". Dropping the last character
	                        // leaves the folder path.
	                        name = name.substring(0, name.length() - 1);
	                        final File folder = resolveEntry(outputDirectory, name);
	                        folder.mkdirs();
	                    } else {
	                        // Parent folders are created for both "\" and "/" separators in entry
	                        // names.
	                        final int index  = entryName.lastIndexOf("\\");     
	                        if(index!=-1){
	                            final File file = resolveEntry(outputDirectory,
	                                    entryName.substring(0, index));
	                            file.mkdirs();
	                        }
	                        int indexin =entryName.lastIndexOf("/");
	                        if(indexin!=-1){
	                            final File file =resolveEntry(outputDirectory, entryName.substring(0, indexin));
	                            file.mkdirs();
	                        }
	                        final File f = resolveEntry(outputDirectory,
	                                entry.getName());
	                        in = zipFile.getInputStream(entry);
	                        out = new FileOutputStream(f);    
	                        byte[] by = new byte[1024];   
	                        int c;   
	                        while ((c = in.read(by)) != -1) {   
	                            out.write(by, 0, c);   
	                        }
	                        out.flush();
	                    }    
	                }catch(IOException ex){
	                           ex.printStackTrace();
	                           // The first failing entry ends the whole extraction. Files already
	                           // written stay on disk.
	                           throw new IOException("解压失败："+ex.toString());
	                }finally
	                {
	                    //关闭流   
	                      if(in!=null)
	                        try {
	                            in.close();
	                        } catch (IOException ex) {
	                        }
	                      if(out!=null)
	                        try {
	                            out.close();
	                        } catch (IOException ex) {
	                        }   
	                }
	        }
	    }catch(IOException ex){
	        ex.printStackTrace();
	        throw new IOException("解压失败："+ex.toString());
	    }finally
	    {
	        if(zipFile!=null){
	            try{
	            zipFile.close();
	            }catch(IOException ex)
	            {
	                
	            }
	        }
	    }
	}

	    /**
	     * Both paths are canonicalised, so ".." segments and symlinks are resolved before the
	     * check. A name that resolves outside outputDirectory throws instead of returning a file.
	     */
	    private static File resolveEntry(String outputDirectory, String name) throws IOException {
	        final File base = new File(outputDirectory + File.separator).getCanonicalFile();
	        final File target = new File(outputDirectory + File.separator + name).getCanonicalFile();
	        String basePath = base.getPath();
	        // The trailing separator stops a sibling such as "/out2" from passing as a child of
	        // "/out".
	        if (!basePath.endsWith(File.separator)) {
	            basePath = basePath + File.separator;
	        }
	        if (!target.equals(base) && !target.getPath().startsWith(basePath)) {
	            throw new IOException("Entry is outside the target directory: " + name);
	        }
	        return target;
	    }
	}
	
	
	
	
	public static FileBytes readFileBytes(File file) throws Exception {
       //1.打开文件   
        FileInputStream fis=null;
        final FileBytes fileBytes=new FileBytes();
        try
        {
	        fis=new FileInputStream(file);
	        // The whole file is read into an array of its length. size is the number of bytes
	        // read, which is -1 for an empty file.
	        final byte[] data=new byte[(int)file.length()];
	        int size=0;
	        int n;
	        while(size<data.length&&(n=fis.read(data,size,data.length-size))!=-1)
	        {
	        	size+=n;
	        }
	        fileBytes.data=data;
	        fileBytes.size=data.length==0?-1:size;
	        
        }catch(Exception ex)
        {
        	AppLog.logError("getFileBytes Exception>>"+ex);
        	throw ex;
        }finally
        {
    
              if(fis!=null)
	            {
	            	fis.close();
	            }
        }
     
	    return fileBytes;
   }
	
	static class FileBytes
	{
		int size;
		byte[] data=READ_BUFFER;
		@Override
		public String toString() {
		
			return "AD>>"+data+";size>>"+size;
		}
	}
	
	public static  void writePackageAdd(Context context,String pkgName)
	{
		AppLog.logDebugTagged("writePackageAdd", "pkgName>>"+pkgName);
		// The record is name, then 1 for add or 0 for remove, then millis, e.g.
		// "com.x,1,1700000000000".
		final String pkgInfo=pkgName+",1,"+System.currentTimeMillis();
		writePackageInfo(context,pkgInfo);
	}
	
	public static  void writePackageRemove(Context context,String pkgName)
	{
		AppLog.logDebugTagged("writePackageRemove", "pkgName>>"+pkgName);
		final String pkgInfo=pkgName+",0,"+System.currentTimeMillis();
		writePackageInfo(context,pkgInfo);
	}
	
	public static void writePackageInfo(Context context,String pkgNameInfo)
	{
		AppLog.logDebugTagged("writePackage", "pkgName>>"+pkgNameInfo);
		try{
			// Package add and remove records go to the errorCode file, not a separate package
			// file.
			final File file =getLogFile(context,ERROR_CODE_TYPE);
			appendEncoded(file, pkgNameInfo);
        }catch(Exception ex)
        {
        	AppLog.logErrorTagged("writePackage","Exception>>"+ex);
        }
	
	}
	
	private static void readLines(File file,ArrayList<String> dataList)
	{
		AppLog.logDebugTagged("readLines","FILE>>"+file);
		// A null list is ignored. If the file is missing, the list is left untouched instead of
		// cleared, so callers pass a new list.
		if (dataList == null) return;
		if(file.exists())
		{
			AppLog.logErrorTagged("readLines",file +">>exists");
			dataList.clear();
			try {			 
				String line;
				final InputStream instream = new FileInputStream(file);		 
				final InputStreamReader inputreader = new InputStreamReader(instream);
				final BufferedReader buffreader = new BufferedReader(inputreader);		 
				while (( line = buffreader.readLine()) != null) {
					AppLog.logDebugTagged("readLines", "line>>"+line);
					dataList.add(line);
				}
				instream.close();
		    } catch (Exception ex) {
			 AppLog.logErrorTagged("getTime","Exception>>"+ex);
			}
		}
	}
	
	public static String getTimer(Context context)
	{
		String timer=null;
		
		final String dirPath = context.getFilesDir().getPath()+LOG_DIR_NAME;
		final File file =new File(dirPath+"/"+TIMER_FILE_NAME);
        final ArrayList<String> list = new ArrayList<String>();
    	readLines(file,list);
		AppLog.logDebugTagged("getTime", "size>>"+list.size());
		// This returns the first raw line of timer.ttt, or null when the file is missing or empty.
		// It is not decoded.
		if(list.size()>0) timer=list.get(0);
		return timer;
	}
	
	public static void listLogFiles(Context context)
	{

		AppLog.logDebugTagged("showFileList", "---------------START----------");
		final String dirPath = context.getFilesDir().getPath()+LOG_DIR_NAME;
		final File dir=new File(dirPath);
		if(dir.exists())
		{
			final String[] fileList= dir.list();
			if(fileList!=null)
			{	
				AppLog.logDebugTagged("getFileList", "fileList EXIT");
				for(String filename:fileList)
				{
					 AppLog.logDebugTagged("getFileList", ">>>>"+filename);
				}
			}
		
			AppLog.logDebugTagged("showFileList", "---------------END----------");
		}
	}
	
	public static ArrayList<String> readErrorCodes(Context context)
	{
		final String dirPath = context.getFilesDir().getPath()+LOG_DIR_NAME;
		final File file =new File(dirPath+"/"+ERROR_CODE_TYPE+DATA_EXT);
		final ArrayList<String> list = new ArrayList<String>();
		readLines(file,list);
		return list;
	}
	
	public static ArrayList<String> readErrorTraces(Context context)
	{
		final String dirPath = context.getFilesDir().getPath()+LOG_DIR_NAME;
		final File file =new File(dirPath+"/"+ERROR_TRACE_TYPE+DATA_EXT);
		final ArrayList<String> list = new ArrayList<String>();			
		readLines(file,list);
		AppLog.logDebugTagged("getPickList", "size>>"+list.size());
		return list;
	}
	
	
	
	private static boolean shouldUpload(Context context,String filename)
	{
        final long curTime=System.currentTimeMillis();
        // A type with no recorded time reads as 0, so it always counts as due.
        final long preTime=PrivateDataPrefs.getLong(context, DataFormatter.encode(filename), 0L);
        AppLog.logDebug("checkFileShouldUp curTime>>"+curTime);
        AppLog.logDebug("checkFileShouldUp preTime>>"+preTime);
        // The interval is 60000 ms. A .dat file started at t becomes eligible from t + 60001.
        return (curTime - preTime) > UP_INTERVAL_MS;
	}
	
	private static String getLastFileName(String []files)
	{
		ArrayList<String> sorFileList=new ArrayList<String>();
		for(String file:files)
		{
			AppLog.logDebugTagged("getLastFileName", "file>>"+file);
			sorFileList.add(file);
		}
		
		Collections.sort(sorFileList);

		// The list must not be empty. The smallest name sorts first, and with one type prefix and
		// equal-length millisecond stamps that is the oldest file, e.g. "left1600000000000.full"
		// before "left1700000000000.full".
		return sorFileList.get(0);
	}
	
	public static void deleteOldFiles(Context context,final String fileType)
	{
		AppLog.logDebugTagged("checkOrDeleteFile", "fileType>>"+fileType);
		final String dirPath = context.getFilesDir().getPath()+LOG_DIR_NAME;
		final File dir=new File(dirPath);
		if(dir.exists())
		{
			AppLog.logDebugTagged("checkOrDeleteFile", dir+">>exists");
	    	//List current files
	        final String []fileList=dir.list(new FilenameFilter() {    
			    @Override
			    public boolean accept(File dir, String filename) //通配符过滤器 
			    {    
			      // The prefix match is on the type name only. "errorCode" and "errorTrace" differ
			      // before either ends, so their files do not mix.
			      return (filename.startsWith(fileType) && (filename.endsWith(FULL_EXT)));
			    } 
			  });
	        AppLog.logDebugTagged("checkOrDeleteFile", fileType+" SIZE>>"+fileList.length);
	        if(fileList.length>=MAX_FILE_COUNT)
	        {
	        	final String lastFileName=getLastFileName(fileList);
	    		
	    		final File deleteFile =new File(dirPath+"/"+lastFileName);
	            AppLog.logDebugTagged("checkOrDeleteFile", fileType+" deleteFile>>"+deleteFile);
	            deleteFile.delete();
	        }
	    }
	}

	
	/**
	 * The pick order is: an existing .up file, then the oldest .full file renamed to .up, then the
	 * live .dat file once the interval has passed. While a .up file exists, it is returned again
	 * and the .full files wait.
	 */
	private static File getUpFile(Context context,final String fileType)
	{
		AppLog.logDebugTagged("getLastUpFiles", "getLastUpFiles>>");
		final String dirPath = context.getFilesDir().getPath()+LOG_DIR_NAME;
		final String upFileName=dirPath+"/"+fileType+UP_EXT;
		final File upFile=new File(upFileName);
		final File dir=new File(dirPath);
		if(dir.exists())
		{
			AppLog.logDebugTagged("getLastUpFiles", dirPath+">>exists!");
			if(upFile.exists())
			{
				AppLog.logDebugTagged("getLastUpFiles",upFile+">>exists");
				return upFile;
			}
			else
			{
				AppLog.logDebugTagged("getLastUpFiles",upFile+">>not exists");
				//如果UP文件不存在，找有没有FULL文件
				final String []fileList=dir.list(new FilenameFilter() {    
				    @Override
				    public boolean accept(File dir, String filename) //通配符过滤器 
				    {    
				      return (filename.startsWith(fileType) && (filename.endsWith(FULL_EXT)));
				    } 
				  });
				if(fileList!=null&&fileList.length>0)
				{
					final String filename=getLastFileName(fileList);
					AppLog.logDebugTagged("getLastUpFiles", "fileList[0]>>"+filename);
					final File fullFile=new File(dirPath+"/"+filename);
					if(fullFile.renameTo(upFile))
					{
						return upFile;
					}
				}
				AppLog.logDebugTagged("getLastUpFiles", fileType+".full FILE>>not exists");
				
				final File wrightFile=new File(dirPath+"/"+fileType+DATA_EXT);
				//如果FULL文件也不存在，距上次记录时间超过UP_INTERVAL_MS时上传数据文件
				
				if(wrightFile.exists())
				{
					//检查时间
					if(shouldUpload(context,fileType))
					{
						// The live .dat file is moved away, so the next getLogFile call finds no
						// file, starts a new one and resets the recorded time.
						if(wrightFile.renameTo(upFile))
						{
							AppLog.logDebugTagged("getLastUpFiles", "wrightFile>>"+wrightFile);
							return upFile;
						}
					}	
				}
				AppLog.logDebugTagged("getLastUpFiles", wrightFile+" =>>not exists");
			}
		}
		else
		{
			// When the log root is missing, it is created and null is returned, even if creation
			// succeeded.
			AppLog.logErrorTagged("getLastUpFiles", "ROOT DIR NOT EXITS!");
			AppLog.logDebugTagged("getLastUpFiles", "CREATE DIR>>"+dir.mkdir());
		}
		
		return null;
	}
	
	public static File getErrorCodeUpFile(Context context)
	{
		return getUpFile(context,ERROR_CODE_TYPE);
	}
	
	public static File getErrorTraceUpFile(Context context)
	{
		return getUpFile(context,ERROR_TRACE_TYPE);
	}

	public static File getLeftUpFile(Context context)
	{
		return getUpFile(context,LEFT_TYPE);
	}
	
	
	public static String makeUpFileName(String type)
	{
		// The name is type, then millis, then ".up", e.g. "left1700000000000.up".
		return type+System.currentTimeMillis()+UP_EXT;
	}
	
	
	//将left信息写入本地文件
	public static void writeLeftInfo(Context context)
	{
		AppLog.logDebug("writeLeft>>>>>>");  	
        final JSONObject jsonObject = new JSONObject();
        try {
         
          final String province=LocationManager2.getInstance().getMyLocation().province;
          final  String city=LocationManager2.getInstance().getMyLocation().city;
          jsonObject.put("channel", AppState.clientChannel);//渠道ID 
          jsonObject.put("uid", AppState.getUserId());
          jsonObject.put("imei", AppState.getDeviceId2());//手机IMEI 
          jsonObject.put("device",ApiUrls.deviceToken);
          // Empty province or city is stored as "". Otherwise it is URL-encoded as UTF-8 before it
          // goes into the JSON.
          jsonObject.put("province", StringUtils2.isEmpty(province)?"":URLEncoder.encode(province,"UTF-8"));//省份 
          jsonObject.put("city", StringUtils2.isEmpty(city)?"":URLEncoder.encode(city,"UTF-8"));//城市 
          jsonObject.put("lat", LocationManager2.getInstance().getMyLocation().latitude);//纬度 
          jsonObject.put("lng", LocationManager2.getInstance().getMyLocation().longitude);//经度 
          jsonObject.put("model", Build.MODEL);//手机型号(android 取 android.os.Build.MODEL) 
          jsonObject.put("apiversion", ApiUrls.envType);
          jsonObject.put("clientVersion", AppState.getAppVersionName());//客户端版本
          final SimpleDateFormat   sDateFormat   =   new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss"); 
          final String   date   =   sDateFormat.format(new   Date()); 
          jsonObject.put("cTime", date);//client的系统时间
          
          final File wrightFile=FileLogger.getLogFile(context, LEFT_TYPE);
          FileLogger.appendEncoded(wrightFile,jsonObject.toString());
      } catch (Exception ex) {
    	  AppLog.logDebug("writeLeft>>>>Exception>>"+ex);
	     ex.printStackTrace();
	  }
	}	
	
	
	public static File getPendingErrorCodeFile(Context context)
	{
		// This returns the same file as getErrorCodeUpFile.
		return getUpFile(context,ERROR_CODE_TYPE);
	}
}
