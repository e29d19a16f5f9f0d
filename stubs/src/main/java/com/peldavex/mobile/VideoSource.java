// Stand-in for the 3D video SDK's description of what to play.
package com.peldavex.mobile;

public class VideoSource {
}
