/*
 * Holds one video's detail record with its rank, sequence and position.
 */
package com.teltario.zenlife.video.card;

import com.teltario.zenlife.video.data.VideoDetailData;

public class VideoDetailItem {
    public int rank;
    public int sequence;
    public int position;
    public VideoDetailData detail;
}
