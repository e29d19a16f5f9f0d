package com.zentezo.mmdistributessdk.model;

public class Md5Info {

	/**
	 * MD5
	 */
	private String md5;
	/**
	 * PID
	 */
	private String pid;
	/**
	 * 文件MD5
	 */
	private String fileMd5;
	/**
	 * 签名MD5
	 */
	private String signatureMd5;
	
	/**
	 * @return the md5
	 */
	public String getMd5() {
		return md5;
	}
	/**
	 * @param mmd5 the md5 to set
	 */
	public void setMd5(String mmd5) {
		this.md5 = mmd5;
	}
	/**
	 * @return the pid
	 */
	public String getPid() {
		return pid;
	}
	/**
	 * @param pid the pid to set
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}
	/**
	 * @return the fileMd5
	 */
	public String getFileMd5() {
		return fileMd5;
	}
	/**
	 * @param fmd5 the fileMd5 to set
	 */
	public void setFileMd5(String fmd5) {
		this.fileMd5 = fmd5;
	}
	/**
	 * @return the signatureMd5
	 */
	public String getSignatureMd5() {
		return signatureMd5;
	}
	/**
	 * @param sigmd5 the signatureMd5 to set
	 */
	public void setSignatureMd5(String sigmd5) {
		this.signatureMd5 = sigmd5;
	}
}
