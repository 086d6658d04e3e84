/*
 * Decides which registered direction-handling view owns a drag, through one lazily created shared
 * instance. On ACTION_DOWN the intercept path clears the choice and restarts the shared
 * DirectionDetector, and move events then feed the detector. Once the detector leaves Detecting,
 * the registered views under the touch point are scored and the best one becomes the target until
 * the next ACTION_DOWN.
 */
package com.prilevex.eventing;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.prilevex.AppContext;

import java.util.ArrayList;

public class DirectionDispatcher {
	
	public static int ONTOUCH_RETURN_TRUE = 0;
	public static int ONTOUCH_RETURN_FALSE = 1;
	public static int ONTOUCH_RETURN_PROCEED = 2;
	
	private static DirectionDispatcher instance;
	
	private IHandleDirection claimer;
	private boolean isTargetViewFound;
	private boolean hasBecomeDormant;
	private View targetView;
	private DirectionDetector detector = DirectionDetector.getInstance();
	private ArrayList<DispatchView> views = new ArrayList<DispatchView>();
	private int[] location = new int[2];
	
	public static DirectionDispatcher getInstance() {
		if (instance == null) {
			instance = new DirectionDispatcher();
		}
		return instance;
	}
	
	public IHandleDirection getClaimer() {
		return claimer;
	}

	public void setClaimer(IHandleDirection claimer) {
		this.claimer = claimer;
	}

	/**
	 * Makes the next search recompute whether each view sits in the current activity's content
	 * tree. Cached depths are not reset.
	 */
	public void invalidateState() {
		for (DispatchView view : this.views) {
			view.isInActivityEvaluated = false;
		}
	}
	
	/**
	 * The handler must itself be a View because it is cast to one. Registering it twice adds two
	 * entries.
	 */
	public void registerView(IHandleDirection view) {
		DispatchView container = new DispatchView((View) view);
		this.views.add(container);
	}

	public void unregisterView(IHandleDirection view) {
		for (int i = 0; i <= this.views.size() - 1; i++) {
			if (this.views.get(i).view == view) {
				this.views.remove(i);
				break;
			}
		}
	}
	
	/**
	 * Cleared on the next ACTION_DOWN seen by onInterceptTouchEvent. Until then, onTouchEvent
	 * keeps answering ONTOUCH_RETURN_TRUE.
	 */
	public void becomeDormant() {
		this.hasBecomeDormant = true;
	}

	public boolean onInterceptTouchEvent(IHandleDirection target, MotionEvent e) {
		boolean result = false;
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			this.isTargetViewFound = false;
			this.targetView = null;
			this.hasBecomeDormant = false;
			this.detector.startDetect(e);
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			this.detector.continueToDetect(e);
		}
		
		// A search runs only while no target is chosen or this caller is the target, and only
		// after the detector has a result, which includes Invalid.
		if ((!this.isTargetViewFound || this.targetView == target) && e.getAction() != MotionEvent.ACTION_CANCEL && this.detector.getResult() != MoveDirection.Detecting) {
			if (!this.isTargetViewFound) {
				this.findDispatchView(e);
			}
			if (this.isTargetViewFound && this.targetView == target) {
				result = true;
			}
		}
		return result;
	}
	
	private void findDispatchView(MotionEvent e) {
		int x = (int) e.getRawX();
		int y = (int) e.getRawY();
		int highestScore = 0;
		DispatchView highestPriorityView = null;
		for (DispatchView container : this.views) {
			View view = container.view;
			IHandleDirection directionHandler = (IHandleDirection) view;
			if (container.isInActivity()) {
				view.getLocationOnScreen(this.location);
				int left = this.location[0];
				int top = this.location[1];
				if (x >= left && x <= left + view.getWidth() && y >= top && y <= top + view.getHeight()) { // is the touch point inside this view?
					DirectionDecision decision = directionHandler.getDirectionDecision(e, this.detector.getResult(), this.detector.getXDirection(), this.detector.getYDirection());
					int decisionValue = getDecisionValue(decision);
					boolean isProperDirection = directionHandler.isProperDirection(this.detector.getResult());
					// The decision outweighs the direction check, which outweighs depth. Accept
					// with a proper direction at depth 12 scores 0 + 90 + 12 = 102, while the
					// third decision value at depth 5 scores 9005. Discard starts at -9000, so it
					// cannot beat the starting 0 unless depth exceeds 8910. Ties keep the view
					// registered first.
					int score = ((decisionValue - 1) * 9000) + ((isProperDirection ? 1 : 0) * 90) + container.getDepth();
					if (score > highestScore) {
						highestScore = score;
						highestPriorityView = container;
					}
				}
			}
		}
		
		// If no view scored above 0, no target is set and a later event searches again.
		if (highestPriorityView != null) {
			this.isTargetViewFound = true;
			this.targetView = highestPriorityView.view;
		}
	}
	
	private static int getDecisionValue(DirectionDecision decision) {
		return decision == DirectionDecision.Discard ? 0 : (decision == DirectionDecision.Accept ? 1 : 2);
	}
	
	public int onTouchEvent(IHandleDirection target, MotionEvent e) {
		int result;
		if (e.getAction() == MotionEvent.ACTION_CANCEL) {
			result = ONTOUCH_RETURN_PROCEED;
		} else {
			if (e.getAction() == MotionEvent.ACTION_MOVE) {
				this.detector.continueToDetect(e);
			}
			// While the direction is undecided, or after becomeDormant, every caller gets
			// ONTOUCH_RETURN_TRUE. Once it is decided, the target gets ONTOUCH_RETURN_PROCEED and
			// every other caller gets ONTOUCH_RETURN_FALSE.
			if (this.detector.getResult() != MoveDirection.Detecting && !this.hasBecomeDormant) {
				if (!this.isTargetViewFound) {
					this.findDispatchView(e);
				}
				result = (this.targetView == target ? ONTOUCH_RETURN_PROCEED : ONTOUCH_RETURN_FALSE);
			} else {
				result = ONTOUCH_RETURN_TRUE;
			}
		}
		return result;
	}

	private static class DispatchView {
		
		public boolean isInActivityEvaluated;
		public View view;
		private int depth;
		private boolean isInActivity;

		public DispatchView(View view) {
			this.view = view;
			this.depth = -1;
		}
		
		public int getDepth() {
			if (this.depth == -1) {
				this.depth = findDepth(this.view);
			}
			return this.depth;
		}

		public boolean isInActivity() {
			if (!this.isInActivityEvaluated) {
				this.isInActivityEvaluated = true;
				this.isInActivity = findIsViewInActivity(this.view);
			}
			return this.isInActivity;
		}

		/**
		 * Counts the view itself plus each View ancestor, so a view whose parent is not a View has
		 * depth 1. This also means a computed depth never equals the -1 marker.
		 */
		private static int findDepth(View view) {
			int depth = 0;
			while (view != null) {
				depth++;
				view = view.getParent() instanceof View ? (View) view.getParent() : null;
			}
			return depth;
		}
		
		/**
		 * True only when the content container of the current activity's window is this view or
		 * one of its ancestors.
		 */
		private static boolean findIsViewInActivity(View view) {
			Activity activity = AppContext.getCurrentActivity();
			View decorView = activity.getWindow().getDecorView();
			ViewGroup rootContainer = decorView.findViewById(android.R.id.content);
			while (view != null) {
				if (view == rootContainer) {
					return true;
				} else {
					view = view.getParent() instanceof View ? (View) view.getParent() : null;
				}
			}
			return false;
		}
		
	}

}
