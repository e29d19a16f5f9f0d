/*
 * Bean for one product record: an id, a url, a price stored as a long, a lotteryDraw flag,
 * outputNo, a unit string and a redirect string. Its fields are private with paired setters and
 * getters and no other logic. getLotteryDraw uses the get prefix for its boolean rather than is.
 */
package com.teltario.zenlife.models;

public class ZLDuibaProduct {
	private int id;
    private String url;
    private long price;
    private boolean lotteryDraw;
    private int outputNo;
    private String unit;
    private String redirect;
    
    public void setId(int id) {
		this.id = id;
	}
    
    public void setUrl(String url) {
		this.url = url;
	}
    
    public void setPrice(long price) {
		this.price = price;
	}
    
    public void setLotteryDraw(boolean lotteryDraw) {
		this.lotteryDraw = lotteryDraw;
	}
    
    public void setOutputNo(int outputNo) {
		this.outputNo = outputNo;
	}
    
    public void setUnit(String unit) {
		this.unit = unit;
	}
    
    public void setRedirect(String redirect) {
		this.redirect = redirect;
	}
    
    public  int getId(){
    	return id;
    }
    
    public  String getUrl(){
    	return url;
    }
    
    public  long getPrice(){
    	return price;
    }
    
    public boolean getLotteryDraw(){
    	return lotteryDraw;
    }
    
    public  int getOutputNo(){
    	return outputNo;
    }
    
    public  String getUnit(){
    	return unit;
    }
    
    public  String getRedirect(){
    	return redirect;
    }
}
