/*
 * Draws a movable crop rectangle with rule-of-thirds guidelines and corner handles, and lets touch
 * drags resize or move it. The first measure, or the first after setFixedSize, sets the rectangle
 * to the whole padded area through initBounds. setAspectRatio then fits a rectangle of the video's
 * proportions inside that area. onTouchEvent picks the edges a drag controls on ACTION_DOWN and
 * moves them on each ACTION_MOVE, keeping them inside the padding and at least two minCutSize
 * apart; once a video size is set, it also holds the crop to that ratio. getCutArr reports the
 * crop relative to the padded area.
 */
package video.trimmercutter.cutvideo.cutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import video.trimmercutter.R;

public class CutView extends View {

    /**
     * Video size in pixels. Both stay 0 until setAspectRatio runs, and while videoWidth is 0 drags
     * are not held to a ratio.
     */
    public int videoWidth = 0, videoHeight = 0;

    /**
     * Crop rectangle edges, in view coordinates.
     */
    public float cutLeft, cutTop, cutRight, cutBottom;
    public float paddingLeft = (int) getResources().getDimension(R.dimen.dp0);
    public float paddingRight = (int) getResources().getDimension(R.dimen.dp0);
    public float paddingTop = (int) getResources().getDimension(R.dimen.dp0);
    public float paddingBottom = (int) getResources().getDimension(R.dimen.dp0);

    public int handleStrokeWidth = (int) getResources().getDimension(R.dimen.dp3);
    public int borderWidth = (int) getResources().getDimension(R.dimen.dp1);

    /**
     * Last touch point; each move resets it, so drag offsets are incremental.
     */
    public float touchDownX, touchDownY;
    public Paint paint;

    public int viewWidth, viewHeight;
    /**
     * One tenth of the view width. It is the reach for grabbing an edge, the length of each handle
     * stroke and half the smallest crop side allowed.
     */
    public int minCutSize;
    /**
     * Which edges the current gesture moves; set on down and cleared on up or cancel.
     */
    public boolean dragLeft, dragTop, dragRight, dragBottom, dragWhole;

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Example: a 1000-pixel-wide view gets minCutSize 100 and a crop covering the whole padded
     * area.
     */
    public final void initBounds() {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        minCutSize = viewWidth / 10;
        cutLeft = paddingLeft;
        cutTop = paddingTop;
        cutRight = viewWidth - paddingRight;
        cutBottom = viewHeight - paddingBottom;
    }

    /**
     * Uses integer arithmetic, so fitted sides are truncated. Only the right and bottom edges are
     * computed; left and top stay at the padding.
     */
    public final void setAspectRatio(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        cutLeft = paddingLeft;
        cutTop = paddingTop;

        // Landscape video: if the area is wider than the video's ratio, the height is fitted;
        // otherwise the width is. For a 1000×600 area and a 1920×1080 video, 1000·1080 = 1,080,000
        // is not above 600·1920 = 1,152,000. So cutRight = 1000 and cutBottom = 1080·1000/1920 =
        // 562.
        if (videoWidth > videoHeight) {
            int rectWidthNow = getRectWidth();
            int rectHeightNow = getRectHeight();
            if (rectWidthNow * videoHeight > rectHeightNow * videoWidth) {
                cutBottom = viewHeight - paddingBottom;
                cutRight = videoWidth * rectHeightNow / videoHeight;
            } else {
                cutRight = viewWidth - paddingRight;
                cutBottom = videoHeight * rectWidthNow / videoWidth + paddingTop;
            }
        } else if (videoWidth == videoHeight) {
            // Square video: the side is the smaller of the area's width and height.
            int rectWidthNow = getRectWidth();
            int rectHeightNow = getRectHeight();
            if (rectWidthNow >= rectHeightNow) {
                cutRight = rectHeightNow;
                cutBottom = rectHeightNow + paddingTop;
            } else {
                cutRight = rectWidthNow;
                cutBottom = rectWidthNow;
            }
        } else {
            // Portrait video: both fits are computed and the one that stays inside is kept. For a
            // 1000×600 area and a 1080×1920 video, cutRight = 337 is under 1000, so the height fit
            // wins and cutBottom becomes 600.
            int rectHeightNow = getRectHeight();
            int rectWidthNow = getRectWidth();
            cutRight = videoWidth * rectHeightNow / videoHeight;
            cutBottom = videoHeight * rectWidthNow / videoWidth + paddingTop;
            if (cutRight >= rectWidthNow) {
                cutRight = getRectWidth();
            } else {
                cutBottom = viewHeight - paddingBottom;
            }
        }

        invalidate();
    }

    /**
     * Gives the overlay an exact size, such as the shown video's; the next measure then starts the
     * crop over at the new full size.
     */
    public final void setFixedSize(int width, int height) {
        getLayoutParams().width = width;
        getLayoutParams().height = height;
        viewWidth = 0;
        requestLayout();
    }

    /**
     * Returns left, top, right and bottom, shifted by the left and top padding so that 0 is the
     * edge of the padded area.
     */
    public float[] getCutArr() {
        float[] result = new float[4];
        result[0] = cutLeft - paddingLeft;
        result[1] = cutTop - paddingTop;
        result[2] = cutRight - paddingLeft;
        result[3] = cutBottom - paddingTop;
        return result;
    }

    public int getRectHeight() {
        return (int) (viewHeight - paddingTop - paddingBottom);
    }

    public int getRectWidth() {
        return (int) (viewWidth - paddingLeft - paddingRight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // draw border
        paint.setStrokeWidth(borderWidth);
        canvas.drawRect(cutLeft, cutTop, cutRight, cutBottom, paint);

        // draw guidelines
        float x1 = cutLeft;
        float y1 = cutTop;
        float x2 = cutRight;
        float y2 = cutBottom;
        paint.setStrokeWidth(1);
        // Two vertical and two horizontal lines at one and two thirds across the crop.
        canvas.drawLine((x1 + (x2 - x1) / 3), y1, (x1 + (x2 - x1) / 3), y2, paint);
        canvas.drawLine(x1 + (x2 - x1) / 3 * 2, y1, x1 + (x2 - x1) / 3 * 2, y2, paint);
        canvas.drawLine(x1, y1 + (y2 - y1) / 3, x2, y1 + (y2 - y1) / 3, paint);
        canvas.drawLine(x1, y1 + (y2 - y1) / 3 * 2, x2, y1 + (y2 - y1) / 3 * 2, paint);

        // draw handles
        paint.setStrokeWidth(handleStrokeWidth);
        // Each corner gets two strokes, minCutSize long, along its edges. The horizontal strokes
        // reach half a stroke width outward so the corners close.
        canvas.drawLine(x1 - handleStrokeWidth / 2, y1, x1 + minCutSize, y1, paint);
        canvas.drawLine(x1, y1, x1, y1 + minCutSize, paint);
        canvas.drawLine(x2 + handleStrokeWidth / 2, y1, x2 - minCutSize, y1, paint);
        canvas.drawLine(x2, y1, x2, y1 + minCutSize, paint);
        canvas.drawLine(x1, y2, x1, y2 - minCutSize, paint);
        canvas.drawLine(x1 - handleStrokeWidth / 2, y2, x1 + minCutSize, y2, paint);
        canvas.drawLine(x2 + handleStrokeWidth / 2, y2, x2 - minCutSize, y2, paint);
        canvas.drawLine(x2, y2, x2, y2 - minCutSize, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // viewWidth is 0 only before the first measure or after setFixedSize, so later measures
        // keep the user's crop.
        if (viewWidth == 0) {
            initBounds();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();

                // A press within minCutSize of an edge grabs that edge. Left wins over right and
                // top over bottom, and a horizontal and a vertical edge grabbed together make a
                // corner drag.
                if (Math.abs(cutLeft - touchDownX) < minCutSize) {
                    dragLeft = true;
                } else if (Math.abs(cutRight - touchDownX) < minCutSize) {
                    dragRight = true;
                }
                if (Math.abs(cutTop - touchDownY) < minCutSize) {
                    dragTop = true;
                } else if (Math.abs(cutBottom - touchDownY) < minCutSize) {
                    dragBottom = true;
                }
                // A press away from every edge moves the whole rectangle.
                if (!dragLeft && !dragTop && !dragRight && !dragBottom) {
                    dragWhole = true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragTop = dragBottom = dragLeft = dragRight = dragWhole = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Offset since the previous event, because touchDownX and touchDownY are updated
                // at the end of every move.
                float xOffset = x - touchDownX + 0;
                float yOffset = y - touchDownY + 0;
                if (dragWhole) {
                    cutLeft = cutLeft + xOffset;
                    cutRight = cutRight + xOffset;
                    cutTop = cutTop + yOffset;
                    cutBottom = cutBottom + yOffset;
                    // A whole move that would leave the padded area is undone on that axis only,
                    // so the rectangle stops short of the border instead of being clamped to it.
                    if (cutLeft < paddingLeft || cutRight > viewWidth - paddingRight) {
                        cutLeft = cutLeft - xOffset;
                        cutRight = cutRight - xOffset;
                    }
                    if (cutTop < paddingTop || cutBottom > viewHeight - paddingBottom) {
                        cutTop = cutTop - yOffset;
                        cutBottom = cutBottom - yOffset;
                    }
                } else {
                    if (dragLeft) {
                        cutLeft = cutLeft + xOffset;
                        if (cutLeft < paddingLeft) {
                            cutLeft = paddingLeft;
                        }
                        // Keeps the crop at least 2·minCutSize wide, for example 200 pixels when
                        // minCutSize is 100.
                        if (cutLeft > cutRight - minCutSize * 2) {
                            cutLeft = cutRight - minCutSize * 2;
                        }
                    } else if (dragRight) {
                        cutRight = cutRight + xOffset;
                        if (cutRight > viewWidth - paddingRight) {
                            cutRight = viewWidth - paddingRight;
                        }
                        if (cutRight < cutLeft + minCutSize * 2) {
                            cutRight = cutLeft + minCutSize * 2;
                        }
                    }
                    if (dragTop) {
                        cutTop = cutTop + yOffset;
                        if (cutTop < paddingTop) {
                            cutTop = paddingTop;
                        }
                        if (cutTop > cutBottom - minCutSize * 2) {
                            cutTop = cutBottom - minCutSize * 2;
                        }
                    } else if (dragBottom) {
                        cutBottom = cutBottom + yOffset;
                        if (cutBottom > viewHeight - paddingBottom) {
                            cutBottom = viewHeight - paddingBottom;
                        }
                        if (cutBottom < cutTop + minCutSize * 2) {
                            cutBottom = cutTop + minCutSize * 2;
                        }
                    }
                }

                viewHeight = getMeasuredHeight();
                viewWidth = getMeasuredWidth();
                float rectWidth = cutRight - cutLeft, rectHeight = cutBottom - cutTop;
                // keep the crop rectangle at the video's aspect ratio
                if (videoWidth > 0 && !dragWhole) {
                    if (dragLeft || dragRight) {
                        cutBottom = rectWidth * videoHeight / videoWidth + cutTop;
                        float maxRight = rectHeight * videoWidth / videoHeight + cutLeft;
                        if (cutRight > maxRight) {
                            cutRight = maxRight;
                        }
                    } else {
                        cutRight = rectHeight * videoWidth / videoHeight + cutLeft;
                        float maxBottom = rectWidth * videoHeight / videoWidth + cutTop;
                        if (cutBottom > maxBottom) {
                            cutBottom = maxBottom;
                        }
                    }
                    // After the ratio step, the minimum size and the padding bounds are applied
                    // again.
                    if (cutRight < cutLeft + minCutSize * 2) {
                        cutRight = cutLeft + minCutSize * 2;
                    }
                    if (cutBottom < cutTop + minCutSize * 2) {
                        cutBottom = cutTop + minCutSize * 2;
                    }
                    if (cutBottom > viewHeight - paddingBottom) {
                        cutBottom = viewHeight - paddingBottom;
                    }
                    if (cutTop < paddingTop) {
                        cutTop = paddingTop;
                    }
                    if (cutRight > viewWidth - paddingRight) {
                        cutRight = viewWidth - paddingRight;
                    }
                    if (cutLeft < paddingLeft) {
                        cutLeft = paddingLeft;
                    }
                }
                invalidate();
                touchDownX = x;
                touchDownY = y;
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
