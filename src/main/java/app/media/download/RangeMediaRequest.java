package app.media.download;

import java.util.Collections;
import java.util.Map;

import k6.d;
import app.media.download.b_2;

public class RangeMediaRequest extends b_2 {
    public RangeMediaRequest(d client, t4.d options, long start) {
        super(client, options);

        // Offset 0 omits Range and fetches everything; 1024 sends "bytes=1024-", an open range to
        // the end of the body.
        if (start != 0L) {
            String range = "bytes=" + start + "-";
            i.put("Range", range);
        }
    }

    @Override
    public String c() {
        return "GET";
    }

    @Override
    public Map<String, String> d() {
        return Collections.singletonMap("alt", "media");
    }
}
