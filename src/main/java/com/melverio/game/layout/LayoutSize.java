/*
 * Picks or derives one element's position and size for the current screen. A LayoutSize either
 * selects the Data entry for Screen.CURRENT_SCREEN from several per-screen entries, or scales a
 * single Data that was designed for another screen. getLeft and getTop then resolve HEAD, TAIL and
 * CENTER against the screen's size.
 */
package com.melverio.game.layout;

/**
 * sizes of layout elements.
 */
public class LayoutSize{
	/**
	 * Negative sentinels for left or top, so a real offset must be zero or positive.
	 */
	public static final int HEAD = -3;
	public static final int TAIL = -2;
	public static final int CENTER = -1;
	
	public static class Data{
		private Screen _screen;
		private int _left;
		private int _top;
		private int _width;
		private int _height;
		// the estimated parent's size
		// if not set, the parent size is of the screen
		// this will impact left and top which is relative to parent
		private float _parentHeight;
		private float _parentWidth;

	
		public Data(Screen screen, int left, int top, int width, int height, int parentWidth, int parentHeight) {
			_screen = screen;
			_left = left;
			_top = top;
			_width = width;
			_height = height;
			_parentHeight = parentHeight;
			_parentWidth = parentWidth;
		}
		
		public Data(Screen screen, int left, int top, int width, int height) {
			this(screen, left, top, width, height, -1, -1);
		}
		
		/**
		 * Scales by the smaller screen ratio to keep proportions, then places the element so its
		 * free space keeps the same fraction. For example, with seed 480x800 and current 720x1280
		 * the scale is min(1.5, 1.6) = 1.5, width 100 becomes 150, and left 190 becomes 190 / (480
		 * - 100) * (720 - 150) = 285. An unset parent size of -1 stays negative after scaling, so
		 * it still means the screen.
		 */
		public Data(Screen s, Data seed) {
			_screen = s;
			float widthScale = _screen.getWidth() * 1.0f / seed._screen.getWidth();
			float heightScale = _screen.getHeight() * 1.0f / seed._screen.getHeight();
			float scale = Math.min(widthScale, heightScale);
			
			_width = (int) (seed._width * scale);
			_height = (int) (seed._height * scale);
			_parentWidth = seed._parentWidth * scale;
			_parentHeight = seed._parentHeight * scale;
			
			// Sentinels are copied unchanged, to be resolved later by getLeft and getTop.
			if(seed._left < 0){
				_left = seed._left;
			}
			else{
				float parentWidth = _parentWidth < 0 ? s.getWidth() : _parentWidth;
				float oldParentWidth = seed._parentWidth < 0 ? seed._screen.getWidth() : seed._parentWidth;
				_left = (int) (seed._left / (oldParentWidth - seed._width) * (parentWidth - _width));
			}
			if(seed._top < 0){
				_top = seed._top;
			}
			else{
				float parentHeight = _parentHeight < 0 ? s.getHeight() : _parentHeight;
				float oldParentHeight = seed._parentHeight < 0 ? seed._screen.getHeight() : seed._parentHeight;
				_top = (int) (seed._top / (oldParentHeight - seed._height) * (parentHeight - _height));
			}
		}

	}
	private Data _currentData;
	
	/**
	 * Takes the first Data whose screen is CURRENT_SCREEN by reference, and throws when none
	 * matches or none is given. A call with exactly one Data goes to the scaling constructor below
	 * instead, because Java prefers the non-varargs overload.
	 */
	public LayoutSize(Data... data){
		for(Data d : data){
			if(d._screen == Screen.CURRENT_SCREEN){
				_currentData = d;
				return;
			}
		}
		throw new RuntimeException("Can't find the matched layout data");
	}
	
	public LayoutSize(Data standardData){
		_currentData = new Data(Screen.CURRENT_SCREEN, standardData);
	}
	
	public static LayoutSize getFullSize(){
		Screen scr = Screen.CURRENT_SCREEN;
		// With scale 1 and left 0, the placement works out as 0 / 0. The int cast turns that into
		// 0, so the element starts at the screen's corner.
		return new LayoutSize(new Data(scr, 0, 0, scr.getWidth(), scr.getHeight()));
	}
	
	public int getLeft(boolean isLandscape) {
		int left = 0;
		// In landscape the screen's height is the horizontal extent. For example, CENTER on a
		// screen 480 wide with width 100 gives (480 - 100) / 2 = 190.
		int size = isLandscape? _currentData._screen.getHeight(): _currentData._screen.getWidth();
		switch(_currentData._left){
		case HEAD:
			left = 0;
			break;
		case TAIL:
			left = size - _currentData._width;
			break;
		case CENTER:
			left = (size - _currentData._width) / 2;
			break;
		default:
			left =  _currentData._left;
		}
		return left;
	}
	
	public int getTop(boolean isLandscape) {
		int top = 0;
		int size = isLandscape? _currentData._screen.getWidth(): _currentData._screen.getHeight();
		switch(_currentData._top){
		case HEAD:
			top = 0;
			break;
		case TAIL:
			top = size - _currentData._height;
			break;
		case CENTER:
			top = (size - _currentData._height) / 2;
			break;
		default:
			top =  _currentData._top;
		}
		return top;
	}
	
	
	public int getWidth(){
		return _currentData._width;
	}
	
	public int getHeight(){
		return _currentData._height;
	}

	
}
