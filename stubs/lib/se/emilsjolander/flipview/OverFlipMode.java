// Stand-in for FlipView (se.emilsjolander.flipview), which no registry serves: what a drag past
// the first or last page shows. RUBBER_BAND lets the page follow the drag damped and spring back.
package se.emilsjolander.flipview;

public enum OverFlipMode {
	RUBBER_BAND
}
