/*
 * Drives two-axis scroll positions with two Rebound springs from one spring system, one spring for
 * X and one for Y. Positions and velocities are read back rounded to ints. startScroll moves both
 * springs toward target values. startScrollWithBounds pulls an out-of-range axis back to its
 * nearest bound using the stiffer rubber-banding config. fling switches both springs to the
 * coasting config and seeds their velocity. Every constructor funnels into the three-argument one,
 * which ignores its interpolator, flywheel and bounce arguments. That constructor only registers
 * the two configs by name in the shared registry.
 */
package com.teltario.launcher3.view;

import android.content.Context;
import android.view.animation.Interpolator;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringConfigRegistry;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;

public class SpringScroller implements SpringListener {
	   
	    private final SpringSystem springSystem = SpringSystem.create();
	    private final Spring springX = springSystem.createSpring().addListener(this);
	    private final Spring springY = springSystem.createSpring().addListener(this);

	    /**
	     * Zero tension means no pull toward the end value, so only the 0.5 friction slows a fling.
	     */
	    private static final SpringConfig COASTING_CONFIG =
	            SpringConfig.fromOrigamiTensionAndFriction(0,0.5);
	    private static final SpringConfig RUBBER_BANDING_CONFIG = SpringConfig.fromOrigamiTensionAndFriction(25,15);    

	    public SpringScroller(Context context) {
	    	this(context, null);
	    }

	    public SpringScroller(Context context, Interpolator interpolator) {
	    	this(context, interpolator, true);
	    }

	    public SpringScroller(
	        Context context,
	        Interpolator interpolator,
	        float bounceCoefficientX,
	        float bounceCoefficientY) {
	      this(
	          context,
	          interpolator,
	          true /* flywheel */);
	    }

	    public SpringScroller(
	        Context context,
	        Interpolator interpolator,
	        float bounceCoefficientX,
	        float bounceCoefficientY,
	        boolean flywheel) {
	      this(
	          context,
	          interpolator,
	          flywheel);
	    }

	    public SpringScroller(Context context, Interpolator interpolator, boolean flywheel) {
	      // Runs on every construction, so each new instance registers the two configs again in
	      // the process-wide registry.
	      SpringConfigRegistry.getInstance().addSpringConfig(RUBBER_BANDING_CONFIG, "rubber-banding");
	      SpringConfigRegistry.getInstance().addSpringConfig(COASTING_CONFIG, "coasting");
	    }
	    //反摩擦系数
	    public final void setFriction(float friction){
	    	
	    }

	    /**
	     * Gets whether the spring is at rest.
	     *
	     * @return whether the spring is at rest
	     */
	    public final boolean isAtRest() {
	        // Exact complement of isScrolling: true only when both axes have settled.
	        return springX.isAtRest() && springY.isAtRest();
	    }

	    /**
	     * Gets the current X position of the spring.
	     *
	     * @return the current X position of the spring
	     */
	    public final int getCurrentX() {
	        return (int) Math.round(springX.getCurrentValue());
	    }

	    /**
	     * Gets the current Y position of the spring.
	     *
	     * @return the current Y position of the spring
	     */
	    public final int getCurrentY() {
	        return (int) Math.round(springY.getCurrentValue());
	    }
	    
	    public float getVelocity(){
	    	double xVel = springX.getVelocity();
	    	double yVel =  springY.getVelocity();
	    	// Euclidean magnitude of the two axis velocities, truncated to an int and then widened
	    	// to float; velocities of (3, 4) give 5.0.
	    	return (int)Math.sqrt(xVel * xVel + yVel * yVel);
	    	
	    }

	    public final int getSpringX() {
	        // Returns the spring's start value, not its current position.
	        return (int) Math.round(springX.getStartValue());
	    }

	    public final int getSpringY() {
	        return (int) Math.round(springY.getStartValue());
	    }
	    public final int getVelocityX() {
	        // Returns springX's end value, the target position set by startScroll or
	        // startScrollWithBounds, not a velocity.
	        return (int) Math.round(springX.getEndValue());
	    }
	    
	    public final int getVelocityY() {
	        return (int) Math.round(springY.getEndValue());
	    }
	    /**
	     * Returns whether the scroller is still scrolling.
	     *
	     * @return True if either spring is not at rest, false otherwise.
	     */
	    public boolean isScrolling() {
	        return !springX.isAtRest() || !springY.isAtRest();
	    }

	    /**
	     * Start scrolling by providing a starting point and the distance to travel.
	     */
	    public void startScroll(int startX, int startY, int dx, int dy) {
	    	 // dx and dy become absolute end values, so the springs head toward dx and dy rather
	    	 // than toward startX + dx.
	    	 springX.setCurrentValue(startX)
	         .setEndValue(dx);
	    	 springY.setCurrentValue(startY)
	         .setEndValue(dy);
	    }
	    
	    public boolean startScrollWithBounds(int startX, int startY, int minX, int maxX, int minY, int maxY) {

	    	// Passing false to setCurrentValue keeps the spring's velocity instead of putting it
	    	// at rest.
	    	springX.setCurrentValue(startX, false);
	    	springY.setCurrentValue(startY, false);
	        
	        // An in-range axis keeps its existing end value and config. With minX 0, maxX 100 and
	        // startX 130, X gets an end value of 100 and the rubber-banding config, and Y is not
	        // examined at all.
	        if (startX <= maxX && startX >= minX) {
	            // without springing x; y is only checked when x is in range
	            if (startY <= maxY && startY >= minY) {
	                // without springing y
	            } else {
	            	 if (startY > maxY) {
	            		 springY.setEndValue(maxY);
	                 } else if (startY < minY) {
	                	 springY.setEndValue(minY);
	                 }
	            	 
	            	 springY.setSpringConfig(RUBBER_BANDING_CONFIG);
	            }
	        } else {
	        	 if (startX > maxX) {
	        		 springX.setEndValue(maxX);
	             } else if (startX < minX) {
	            	 springX.setEndValue(minX);
	             }       	
	        	 
	        	 springX.setSpringConfig(RUBBER_BANDING_CONFIG);
	        }
	        // Always returns true, whether or not any spring was retargeted.
	        return true;
	        
	    }
	    
	    /**
	     * Start a fling motion with the given starting point and velocity.
	     */
	    public void fling(int startX, int startY, int velocityX, int velocityY,
	    		int minX, int maxX, int minY, int maxY, int overX, int overY) {
	    	 // The bound and overscroll arguments are not used; the motion depends only on the
	    	 // start position, the velocity and the coasting friction.
	    	 springX.setSpringConfig(COASTING_CONFIG).setCurrentValue(startX).setVelocity(velocityX);
	         springY.setSpringConfig(COASTING_CONFIG).setCurrentValue(startY).setVelocity(velocityY);
	    }

	    public void notifyHorizontalEdgeReached(int startX, int finalX, int overX) {
	    }

	    public void notifyVerticalEdgeReached(int startY, int finalY, int overY) {
	    }

	    public void abortScroll() {
	    	// Stops both springs where they currently are, so isAtRest becomes true at once.
	    	springX.setAtRest();
	    	springY.setAtRest();
	    }

	    @Override
	    public void onSpringUpdate(Spring spring) {
	    }
	    
	    @Override
		public void onSpringAtRest(Spring spring) {
		}
		@Override
		public void onSpringActivate(Spring spring) {
		}
		@Override
		public void onSpringEndStateChange(Spring spring) {
		}
}
