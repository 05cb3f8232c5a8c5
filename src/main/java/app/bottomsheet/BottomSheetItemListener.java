package app.bottomsheet;

/**
 * Marks the receiver of option row clicks; ItemClickListener hands each click to the
 * QualityBottomSheetFragment that implements it.
 */
public interface BottomSheetItemListener {
}
