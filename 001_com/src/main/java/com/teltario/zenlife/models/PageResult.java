/*
 * Wraps one page of results with a total count. The static get factories store their pageNo in the
 * pageCount field. getPageCount works out its answer from total alone.
 */
package com.teltario.zenlife.models;

import java.util.List;

import will.utils.CommonUtils;

public class PageResult<E>{

    /**
     * Starts at 0 so getPageCount works on a new instance. The three-argument constructor and
     * setTotal can still set it to null.
     */
    private Integer total =0;
    private Integer pageCount;
    private List<E> list;

    public PageResult(){
    }
    public PageResult(Integer pageCount, List<E> result){
        super();
        this.pageCount=pageCount;
        this.list=result;
    }
    public PageResult(Integer pageCount, List<E> result, Integer pgTotal){
        super();
        this.pageCount=pageCount;
        this.list=result;
        this.total=pgTotal;
    }

    /**
     * Passes total and a fixed 10 to CommonUtils.countPages and never reads the stored pageCount.
     * total must be non-null here, because unboxing a null Integer throws.
     */
    public int getPageCount() {
        return CommonUtils.countPages(total, 10);
    }
    public void setList(List<E> list) {
        this.list = list;
    }
    public List<E> getList(){
        return this.list;
    }

    /**
     * pageNo goes into the pageCount field, and total keeps its default of 0.
     */
    public static <E> PageResult<E> get(int pageNo,List<E> result){
        return new PageResult<E>(Integer.valueOf(pageNo), result);
    }
    public static <E> PageResult<E> get(int pageNo,List<E> result, Integer total){
        return new PageResult<E>(Integer.valueOf(pageNo), result, total);
    }
    public Integer getTotal() {
        return total;
    }
    public void setTotal(Integer total) {
        this.total = total;
    }
}
