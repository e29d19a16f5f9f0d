package cn.soltetro.utils;

/**
 * 音频格式（WAVEFORMATEX），AudioBuffer.format 的类型。
 */
public class waveFormatEx
{
}
