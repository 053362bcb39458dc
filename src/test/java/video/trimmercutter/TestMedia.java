/*
 * Makes real test videos by running ffmpeg and feeds what ffprobe reports into Robolectric's media
 * shadows, so code under test reads them like device media. As a ContentProvider it also serves
 * the static rows list as MediaStore rows. It filters rows with a small parser of SQL selections
 * and deletes a row together with its file. Tests call video or register before opening screens,
 * addRow to show files to pickers, and await to pump the main looper while ffmpeg work runs.
 */
package video.trimmercutter;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Test media: real videos made by Debian's ffmpeg, registered with Robolectric's media shadows as a
 * device reports them (values read by ffprobe), and a MediaStore provider serving rows for them.
 */
public class TestMedia extends ContentProvider {
    /**
     * Each map is one row keyed by column name; its insertion order is query's default column
     * order.
     */
    public static final List<Map<String, Object>> rows = new ArrayList<>();

    /** Makes a video of the given size ("320x240") and length; extra ffmpeg output options go before the file. */
    public static File video(File dir, String name, String size, int seconds, String... extra) throws Exception {
        // The lavfi inputs make a 25 fps test pattern and a sine tone of the same length. -y
        // overwrites an earlier file of this name, and -v error limits output to errors.
        dir.mkdirs();
        File file = new File(dir, name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=" + size + ":rate=25", "-f", "lavfi", "-i", "sine=duration=" + seconds));
        // Extras go after both inputs and before the output path, so ffmpeg applies them as output
        // options, such as "-g 25".
        cmd.addAll(Arrays.asList(extra));
        cmd.addAll(Arrays.asList("-shortest", file.getPath()));
        exec(cmd);
        // The file is registered before returning, so the shadows can read it as soon as the
        // caller gets it.
        register(file.getPath());
        return file;
    }

    /** Registers the file's duration, size, bitrate, rotation and tracks as a device would report them. */
    public static JsonObject register(String path) throws Exception {
        JsonObject probe = JsonParser.parseString(exec(Arrays.asList("ffprobe", "-v", "error", "-print_format", "json",
                "-show_format", "-show_streams", path))).getAsJsonObject();
        JsonObject format = probe.getAsJsonObject("format");
        // ffprobe gives the duration in seconds as text: "3.000000" becomes 3000 ms.
        long durationMs = Math.round(format.get("duration").getAsDouble() * 1000);
        ShadowMediaMetadataRetriever.addMetadata(path, 9, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(path, 20, format.get("bit_rate").getAsString());
        DataSource source = DataSource.toDataSource(path);
        for (JsonElement element : probe.getAsJsonArray("streams")) {
            JsonObject stream = element.getAsJsonObject();
            MediaFormat track = new MediaFormat();
            if (stream.get("codec_type").getAsString().equals("video")) {
                int rotation = 0;
                // Rotation comes only from the stream's side data; without it the video counts as
                // unturned.
                if (stream.has("side_data_list")) {
                    for (JsonElement side : stream.getAsJsonArray("side_data_list")) {
                        if (side.getAsJsonObject().has("rotation")) {
                            // The probed angle is reversed into the range 0 to 359. For example,
                            // -90 gives 90, 90 gives 270, and 0 stays 0 because 360 % 360 is 0.
                            rotation = (360 - side.getAsJsonObject().get("rotation").getAsInt()) % 360;
                        }
                    }
                }
                ShadowMediaMetadataRetriever.addMetadata(path, 18, stream.get("width").getAsString());
                ShadowMediaMetadataRetriever.addMetadata(path, 19, stream.get("height").getAsString());
                ShadowMediaMetadataRetriever.addMetadata(path, 24, String.valueOf(rotation));
                // r_frame_rate is a fraction such as "25/1". Integer division gives 25, and
                // "30000/1001" would give 29.
                String[] rate = stream.get("r_frame_rate").getAsString().split("/");
                // Every video stream is declared as AVC, whatever codec ffprobe names.
                track.setString("mime", "video/avc");
                track.setInteger("width", stream.get("width").getAsInt());
                track.setInteger("height", stream.get("height").getAsInt());
                track.setInteger("frame-rate", Integer.parseInt(rate[0]) / Integer.parseInt(rate[1]));
            } else {
                track.setString("mime", "audio/mp4a-latm");
                track.setInteger("bitrate", stream.get("bit_rate").getAsInt());
            }
            // Tracks carry only their formats, with no sample data.
            ShadowMediaExtractor.addTrack(source, track, new byte[0]);
        }
        return probe;
    }

    /** What ffprobe says of one entry of the first video stream, e.g. "width", or of the format, e.g. "duration". */
    public static String probe(File file, String entry) throws Exception {
        // Only duration is read from the format section; every other entry comes from the first
        // video stream.
        String section = entry.equals("duration") ? "format" : "stream";
        // nw=1:nk=1 prints the bare value without the section wrapper or key, and trim drops the
        // trailing newline.
        return exec(Arrays.asList("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", section + "=" + entry,
                "-of", "default=nw=1:nk=1", file.getPath())).trim();
    }

    /** Serves the device's media rows under the "media" authority; a row is the file plus its MediaStore columns. */
    public static Map<String, Object> addRow(File file, String bucket, String mime) {
        // The provider is created on every call, so the "media" authority is registered however
        // many rows are added.
        Robolectric.buildContentProvider(TestMedia.class).create("media");
        Map<String, Object> row = new LinkedHashMap<>();
        // Ids and dates follow the row count, so the first row gets 1 and each later row a higher
        // value as long as none are deleted.
        row.put("_id", rows.size() + 1L);
        row.put("_data", file.getPath());
        row.put("_display_name", file.getName());
        row.put("title", file.getName());
        row.put("mime_type", mime);
        // Image MIME types give media type 1 and everything else 3, which query's video paths
        // require.
        row.put("media_type", mime.startsWith("image") ? 1 : 3);
        row.put("bucket_display_name", bucket);
        // The bucket id is derived from the bucket name, so rows of the same bucket share it.
        row.put("bucket_id", bucket.hashCode());
        row.put("_size", file.length());
        row.put("date_added", rows.size() + 1L);
        row.put("date_modified", rows.size() + 1L);
        // Non-image rows report a fixed 3000 ms duration rather than the file's own.
        row.put("duration", mime.startsWith("image") ? null : 3000);
        rows.add(row);
        return row;
    }

    /** Runs main-looper work until the condition holds, as background work (FFmpeg) finishes. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 600 times with 50 ms sleeps, about 30 seconds in all, idling the main looper
        // each round so posted callbacks run.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle runs work posted after the condition became true. await returns without
        // failing even if the condition never held.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String exec(List<String> cmd) throws Exception {
        // Standard error is merged into the output, and the output is read in full before waiting,
        // so the process cannot stall on a full pipe.
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            // A non-zero exit becomes an exception whose message is the tool's output.
            throw new IllegalStateException(out);
        }
        return out;
    }

    /**
     * Parentheses are dropped, so the selection is read flatly as ORs of ANDed clauses, with AND
     * binding tighter. Each "?" takes the next argument in order across all clauses, and quoted
     * literals lose their quotes. A null selection matches every row.
     */
    private static boolean matches(Map<String, Object> row, String selection, String[] args) {
        if (selection == null) {
            return true;
        }
        String[] ors = selection.replace("(", "").replace(")", "").split("(?i) or ");
        int arg = 0;
        boolean any = false;
        for (String or : ors) {
            boolean all = true;
            for (String clause : or.split("(?i) and ")) {
                // Splits a clause at "=" or "like", in any letter case, into a column and a value.
                String[] parts = clause.trim().split("(?i)\\s*(=|\\blike\\b)\\s*");
                String value = parts[1].equals("?") ? args[arg++] : parts[1].replace("'", "");
                // A missing column reads as the text "null", which matches only a literal 'null'.
                String actual = String.valueOf(row.get(parts[0].trim()));
                // LIKE turns the pattern into a regex matched against the whole value, so "%.mp4"
                // becomes ".*\.mp4". Other clauses compare text exactly.
                all &= clause.toLowerCase().contains(" like ")
                        ? actual.matches(value.replace(".", "\\.").replace("%", ".*")) : actual.equals(value);
            }
            any |= all;
        }
        return any;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Without a projection the columns are the first row's keys, or just "_id" when there are
        // no rows.
        String[] columns = projection != null ? projection : rows.isEmpty() ? new String[] {"_id"} : rows.get(0).keySet().toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : rows) {
            // Paths containing "/video/" return only rows of media type 3; any other path returns
            // rows of every kind.
            boolean kind = !uri.getPath().contains("/video/") || "3".equals(String.valueOf(row.get("media_type")));
            if (kind && matches(row, selection, args)) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // A projected column written as "expr AS alias" is looked up by the text after
                    // the last " as ".
                    values[i] = row.get(columns[i].replaceAll("(?i).* as ", "").trim());
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    /** Deletes the row of a content URI ending in its id, and its file, as the device's MediaStore does. */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        for (Map<String, Object> row : rows) {
            if (String.valueOf(row.get("_id")).equals(uri.getLastPathSegment())) {
                // Returning right after the removal ends the loop, so the list is never iterated
                // again once changed.
                rows.remove(row);
                // The row's file is deleted too, and the row counts as deleted whether or not
                // removing the file succeeded.
                new File((String) row.get("_data")).delete();
                return 1;
            }
        }
        // Rows are matched only by the URI's last segment; the selection and arguments are not
        // used.
        return 0;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
