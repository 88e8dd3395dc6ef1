package com.ih.coffee.view;

class DetailAnimatorListener implements com.nineoldandroids.animation.a_2.a_3 {

	final DishDetailScrollView view;
	final int targetVisible;
	
	DetailAnimatorListener(DishDetailScrollView detailScrollView, int visible) {
		this.view = detailScrollView;
		this.targetVisible = visible;
	}
	
	@Override
	public void a(com.nineoldandroids.animation.a_2 animation) {
		
	}

	@Override
	public void b(com.nineoldandroids.animation.a_2 animation) {
		
	}

	@Override
	public void c(com.nineoldandroids.animation.a_2 animation) {
		// Only c acts: targetVisible 0 clears detailShown, and any other value sets it. The other
		// callbacks do nothing.
		if (targetVisible == 0) {
			view.detailShown = false;
		} else {
			view.detailShown = true;
		}
	}

	@Override
	public void d(com.nineoldandroids.animation.a_2 animation) {
		
	}

}
