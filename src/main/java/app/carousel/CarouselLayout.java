/*
 * Keeps an origin keyline state together with forward and backward lists of step states, and maps
 * a scroll position to a blended state. The list constructor measures each list's travel from the
 * origin and precomputes cumulative offsets. interpolateKeylines picks a list by position, finds
 * the two steps whose offsets bracket the progress and combines them. The other constructor stores
 * text inputs in the same Object fields. computeOffset reads them, so its casts need an object
 * from that constructor.
 */
package app.carousel;

import U0.p_2;

import X0.L_2;

import b1.n_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o1.m_2;

public final class CarouselLayout {

    public static CarouselLayout sInstance;

    public final Object origin;

    public final Object forwardKeylines;

    public final Object backwardKeylines;

    public float forwardDistance;

    public float backwardDistance;

    public final Object forwardOffsets;

    public final Object backwardOffsets;

    /**
     * Both distances start as NaN, so the first computeOffset call measures them and stores the
     * results.
     */
    public CarouselLayout(m_2 composeTextValue, L_2 textStyle, o1.d_2 segment0, n_2 segment1) {
        Object shiftedKeylines = p_2.V(textStyle, composeTextValue);
        origin = composeTextValue;
        forwardKeylines = textStyle;
        forwardOffsets = segment0;
        backwardOffsets = segment1;
        backwardKeylines = shiftedKeylines;
        forwardDistance = Float.NaN;
        backwardDistance = Float.NaN;
    }

    /**
     * Each list is exposed as a read-only view. Each distance becomes the divisor that
     * computeOffsets uses for its list.
     */
    public CarouselLayout(f3.f_2 origin, ArrayList list, ArrayList list2) {
        this.origin = origin;
        forwardKeylines = Collections.unmodifiableList(list);
        backwardKeylines = Collections.unmodifiableList(list2);
        forwardDistance = ((f3.f_2) kotlinx.coroutines.flow.e_2.d(1, list)).b().a - origin.b().a;
        backwardDistance = origin.d().a - ((f3.f_2) kotlinx.coroutines.flow.e_2.d(1, list2)).d().a;
        forwardOffsets = computeOffsets(forwardDistance, list, true);
        backwardOffsets = computeOffsets(backwardDistance, list2, false);
    }

    /**
     * Builds cumulative fractions of the total distance, one per step, and leaves the first entry
     * at 0. For example, distance 30 and step gaps 10, 10, 10 over four states give 0, 0.333,
     * 0.667, 1.
     */
    public static float[] computeOffsets(float distance, ArrayList list, boolean shiftedKeylines) {
        int size = list.size();
        float[] result = new float[size];
        for (int i = 1; i < size; i++) {
            int previousIndex = i - 1;
            f3.f_2 previous = (f3.f_2) list.get(previousIndex);
            f3.f_2 current = (f3.f_2) list.get(i);
            float difference;
            // Forward steps compare the b() values of adjacent states; backward steps compare
            // their d() values in reverse order, so that both produce positive gaps.
            if (shiftedKeylines) {
                difference = current.b().a - previous.b().a;
            } else {
                difference = previous.d().a - current.d().a;
            }
            float offset = difference / distance;
            if (i == size - 1) {
                // The last entry is forced to exactly 1.0, so full progress always lands on the
                // final state despite rounding.
                result[i] = 1.0F;
            } else {
                result[i] = result[previousIndex] + offset;
            }
        }
        return result;
    }

    /**
     * Moves the keyline at originPosition to destinationIndex, then lays every keyline out again
     * end to end starting from pivotX.
     */
    public static f3.f_2 moveKeyline(f3.f_2 keylineList, int originPosition, int destinationIndex, float pivotX, int startIndex, int endIndex, int carouselSize) {
        List movedKeylines = new ArrayList(keylineList.c);
        movedKeylines.add(destinationIndex, (f3.e_2) movedKeylines.remove(originPosition));
        float currentPivotX = pivotX;
        f3.d_2 builder = new f3.d_2(keylineList.a, carouselSize);
        for (int i = 0; i < movedKeylines.size(); i++) {
            f3.e_2 keyline = (f3.e_2) movedKeylines.get(i);
            float keylineWidth = keyline.d;
            boolean isMasked = i >= startIndex && i <= endIndex;
            // Each keyline is centred half its width past the running pivot. For example, pivotX 0
            // with widths 40 and 60 gives centres 20 and 70. Keylines from startIndex to endIndex,
            // both included, are flagged as masked.
            builder.b(keylineWidth / 2.0F + currentPivotX, keyline.c, keylineWidth, isMasked, keyline.e, keyline.f, 0.0F, 0.0F);
            currentPivotX += keyline.d;
        }
        return builder.d();
    }

    public static f3.f_2 shiftKeylines(f3.f_2 keylineList, float shiftDistance, int carouselSize, boolean shiftForward, float startX) {
        int mode = c0.e_2.a(1);
        int endIndex = keylineList.e;
        int startIndex = keylineList.d;
        float itemSize = keylineList.a;
        List<f3.e_2> keylines = keylineList.c;
        // The branch depends only on the value returned by c0.e_2.a(1). A nonzero value slides
        // every keyline by the whole distance; zero shrinks the keylines that are not anchors
        // instead.
        if (mode != 0) {
            List<f3.e_2> shiftedKeylines = new ArrayList<>(keylines);
            f3.d_2 builder = new f3.d_2(itemSize, carouselSize);
            // The anchor at the leading edge of the shift direction stays in place
            int anchorIndex = shiftForward ? 0 : shiftedKeylines.size() - 1;
            for (int i = 0; i < shiftedKeylines.size(); i++) {
                f3.e_2 keyline = shiftedKeylines.get(i);
                boolean isAnchor = keyline.e;
                if (isAnchor && i == anchorIndex) {
                    builder.b(keyline.b, keyline.c, keyline.d, false, true, keyline.f, 0.0F, 0.0F);
                } else {
                    float location;
                    if (shiftForward) {
                        location = keyline.b + shiftDistance;
                    } else {
                        location = keyline.b - shiftDistance;
                    }
                    float leftShift = shiftForward ? shiftDistance : 0.0F;
                    float rightShift = shiftForward ? 0.0F : shiftDistance;
                    boolean isMasked = i >= startIndex && i <= endIndex;
                    float keylineWidth = keyline.d;
                    // This is how far the keyline overhangs the carousel after the move. For
                    // example, moving forward with carouselSize 300, width 40 and location 290
                    // gives 20 + 290 - 300 = 10.
                    float cutoff = Math.abs(shiftForward
                            ? Math.max(0.0F, keylineWidth / 2.0F + location - carouselSize)
                            : Math.min(0.0F, location - keylineWidth / 2.0F));
                    builder.b(location, keyline.c, keylineWidth, isMasked, isAnchor, cutoff, leftShift, rightShift);
                }
            }
            return builder.d();
        }
        List<f3.e_2> updatedKeylines = new ArrayList<>(keylines);
        f3.d_2 builder = new f3.d_2(itemSize, carouselSize);
        int count = 0;
        for (f3.e_2 e : keylines) {
            if (e.e) {
                count++;
            }
        }
        // The shift is shared out over all keylines that are not anchors
        float shiftPerKeyline = shiftDistance / (keylines.size() - count);
        float currentOffset = shiftForward ? shiftDistance : 0.0F;
        for (int i = 0; i < updatedKeylines.size(); i++) {
            f3.e_2 keyline = updatedKeylines.get(i);
            // Anchors keep their position and do not advance currentOffset, so the shrunken
            // keylines close up around them.
            if (keyline.e) {
                builder.b(keyline.b, keyline.c, keyline.d, false, true, keyline.f, 0.0F, 0.0F);
            } else {
                boolean isMasked = i >= startIndex && i <= endIndex;
                float keylineHeight = keyline.d - shiftPerKeyline;
                float mask = f3.h_2.a(keylineHeight, itemSize, startX);
                // For example, shiftDistance 30 with three keylines that are not anchors shrinks
                // each by 10. A width of 50 becomes 40, and the first centre going forward is 30 +
                // 20 = 50.
                float px = keylineHeight / 2.0F + currentOffset;
                // dx is how far the new centre moved from the old one. It is reported on the left
                // side when shifting forward and on the right side otherwise.
                float dx = Math.abs(px - keyline.b);
                float hasAppearing = shiftForward ? dx : 0.0F;
                float left = shiftForward ? 0.0F : dx;
                builder.b(px, mask, keylineHeight, isMasked, false, keyline.f, hasAppearing, left);
                currentOffset += keylineHeight;
            }
        }
        return builder.d();
    }

    /**
     * Returns a packed value whose third component is a height. For id 1 that height is i(value);
     * for other ids it grows linearly with id from the two cached measurements.
     */
    public long computeOffset(int id, long value) {
        float shiftBackward = backwardDistance;
        float shiftForward = forwardDistance;
        int height = 0;
        // The one-line and two-line heights are measured once and cached
        if (Float.isNaN(shiftBackward) || Float.isNaN(shiftForward)) {
            o1.d_2 layoutValue = (o1.d_2) forwardOffsets;
            shiftBackward = V.k_2.c(SpacingConstants.filler, (L_2) backwardKeylines, o1.b_2.b(0, 0, 15), layoutValue, (n_2) backwardOffsets, null, 1, 96).b();
            shiftForward = V.k_2.c(SpacingConstants.doubledFiller, (L_2) backwardKeylines, o1.b_2.b(0, 0, 15), layoutValue, (n_2) backwardOffsets, null, 2, 96).b() - shiftBackward;
            backwardDistance = shiftBackward;
            forwardDistance = shiftForward;
        }
        if (id != 1) {
            // For example, a one-line height of 20 and a per-line step of 18 give round(18 × 2 +
            // 20) = 56 for id 3. Negative results become 0, and the height is capped at g(value).
            int rounded = Math.round(shiftForward * (id - 1) + shiftBackward);
            if (rounded >= 0) {
                height = rounded;
            }
            int maxHeight = o1.a_2.g(value);
            if (height > maxHeight) {
                height = maxHeight;
            }
        } else {
            height = o1.a_2.i(value);
        }
        int maxHeight = o1.a_2.g(value);
        return o1.b_2.a(o1.a_2.j(value), o1.a_2.h(value), height, maxHeight);
    }

    /**
     * Returns the last backward state; an empty list throws IndexOutOfBoundsException.
     */
    public f3.f_2 getBackwardKeyline() {
        List keylines = (List) backwardKeylines;
        return (f3.f_2) keylines.get(keylines.size() - 1);
    }

    /**
     * splitStartX is the position being mapped. Positions before mergeStartX + forwardDistance
     * blend forward states, positions after splitEndX - backwardDistance blend backward states,
     * and positions between them return origin itself.
     */
    public f3.f_2 interpolateKeylines(float splitStartX, float mergeStartX, float splitEndX) {
        float forwardEndX = mergeStartX + forwardDistance;
        float backwardStartX = splitEndX - backwardDistance;
        float forwardMaskSize = getForwardKeyline().a().g;
        float backwardMaskSize = getBackwardKeyline().a().h;
        // When a travel distance equals the edge state's mask size, its region is widened by that
        // size.
        if (forwardDistance == forwardMaskSize) {
            forwardEndX += forwardMaskSize;
        }
        if (backwardDistance == backwardMaskSize) {
            backwardStartX -= backwardMaskSize;
        }
        float progress;
        List keylines;
        float[] offsets;
        if (splitStartX < forwardEndX) {
            progress = b3.c_2.b(1.0F, 0.0F, mergeStartX, forwardEndX, splitStartX);
            keylines = (List) forwardKeylines;
            offsets = (float[]) forwardOffsets;
        } else {
            if (!(splitStartX > backwardStartX)) {
                return (f3.f_2) origin;
            }
            progress = b3.c_2.b(0.0F, 1.0F, backwardStartX, splitEndX, splitStartX);
            keylines = (List) backwardKeylines;
            offsets = (float[]) backwardOffsets;
        }
        // Finds the step holding the progress: local progress, lower index, upper index
        int size = keylines.size();
        float lowerBound = offsets[0];
        int index = 1;
        float[] stepResult;
        while (true) {
            // If the progress is above every offset, the result falls back to a local progress of
            // 0 and indices 0 and 0, which selects the first state of the list.
            if (index >= size) {
                stepResult = new float[]{0.0F, 0.0F, 0.0F};
                break;
            }
            float upperBound = offsets[index];
            // The first offset at or above the progress closes the step. For example, offsets 0,
            // 0.4, 1 with progress 0.6 select states 1 and 2, with 0.4 and 1 as the bounds.
            if (progress <= upperBound) {
                stepResult = new float[]{b3.c_2.b(0.0F, 1.0F, lowerBound, upperBound, progress), index - 1, index};
                break;
            }
            index++;
            lowerBound = upperBound;
        }
        f3.f_2 keyline = (f3.f_2) keylines.get((int) stepResult[1]);
        f3.f_2 keyline2 = (f3.f_2) keylines.get((int) stepResult[2]);
        float alpha = stepResult[0];
        // Both states must share item size a and have the same keyline count, or
        // IllegalArgumentException is thrown. The blended keylines are rebuilt with the anchor
        // flag false and the last three values at 0.
        if (keyline.a == keyline2.a) {
            List<f3.e_2> fromKeylines = keyline.c;
            List<f3.e_2> toKeylines = keyline2.c;
            if (fromKeylines.size() == toKeylines.size()) {
                List<f3.e_2> keylines4 = new ArrayList<>();
                for (int i_2 = 0; i_2 < fromKeylines.size(); i_2++) {
                    f3.e_2 keyline3 = fromKeylines.get(i_2);
                    f3.e_2 keyline4 = toKeylines.get(i_2);
                    float keylineOffset = b3.c_2.a(keyline3.a, keyline4.a, alpha);
                    float keylineX = b3.c_2.a(keyline3.b, keyline4.b, alpha);
                    float keylineY = b3.c_2.a(keyline3.c, keyline4.c, alpha);
                    float keylineSize = b3.c_2.a(keyline3.d, keyline4.d, alpha);
                    keylines4.add(new f3.e_2(keylineOffset, keylineX, keylineY, keylineSize, false, 0.0F, 0.0F, 0.0F));
                }
                int keylineLowIndex = b3.c_2.c(alpha, keyline.d, keyline2.d);
                int keylineHighIndex = b3.c_2.c(alpha, keyline.e, keyline2.e);
                // The focal index is taken from the lower state without blending.
                int focalIndex = keyline.f;
                return new f3.f_2(keyline.a, keylines4, keylineLowIndex, keylineHighIndex, focalIndex);
            } else {
                throw new IllegalArgumentException("Keylines being linearly interpolated must have the same number of keylines.");
            }
        } else {
            throw new IllegalArgumentException("Keylines being linearly interpolated must have the same item size.");
        }
    }

    /**
     * Returns the last forward state; an empty list throws IndexOutOfBoundsException.
     */
    public f3.f_2 getForwardKeyline() {
        List keylines = (List) forwardKeylines;
        return (f3.f_2) keylines.get(keylines.size() - 1);
    }
}
