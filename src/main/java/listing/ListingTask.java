package listing;

/** Posted by the server list's database observer: shows the stored servers again. */
public final class ListingTask implements Runnable {
    public final ListingAdapter adapter;

    public ListingTask(ListingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.refresh();
    }
}
