package unnamed;

public final class PageSelectionListener extends PageChangeAdapter
    {
        public final StepperActivity fragment;

        public PageSelectionListener (StepperActivity fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public final void onPageSelected (int position)
        {
            // The step hears of its selection before goToStep moves to it. getItem must not return
            // null for a selected position.
            fragment.state.getItem(position).onCompleteStep();
            fragment.goToStep(position);
        }
    }
