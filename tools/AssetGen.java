/*
 * Fills an output tree with placeholder game assets, generated from the names an asset-index class
 * exposes through public static fields. main runs the steps in a fixed order: copy the committed
 * tree, scan the Java sources, then generate packs, loose images, particle atlases and effects,
 * spine files and sounds. The scan fills buttonWords, stripExtras and animations, which image and
 * skeleton read later, so it must finish before any image is built. Every generated file passes
 * through write, which also counts written and skipped files for the closing summary line.
 */
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.regex.*;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

/**
 * Build-time generator of placeholder assets (nothing here is real art or sound).
 * Usage: java -cp target/classes tools/AssetGen.java srcAssetsDir srcJavaDir outDir
 * Copies srcAssetsDir into outDir, then writes every file the game loads that is not committed there:
 * pack atlases, loose images, particle atlases and effects, spine skeletons and silent sounds.
 * Names come from PAK_ASSETS (reflection); button words, digit strip cells and animation names are
 * scanned from srcJavaDir. Deterministic; a file present in srcAssetsDir is never overwritten.
 */
public class AssetGen {
	/**
	 * Set once in main; write resolves each relative asset path against both roots.
	 */
	static Path src, out;
	static Class<?> pak;
	static int written, skipped;
	/**
	 * Image index to (button word to number of button constructions using it); tree maps keep
	 * iteration and so output deterministic.
	 */
	static final Map<Integer, Map<String, Integer>> buttonWords = new TreeMap<>();
	/**
	 * Image index to the non-digit characters a digit strip needs, each kept once in first-seen
	 * order.
	 */
	static final Map<Integer, String> stripExtras = new TreeMap<>();
	/**
	 * Seeded so every skeleton carries these four animations even if the scan finds none; the
	 * sorted set fixes their order in the JSON.
	 */
	static final Set<String> animations = new TreeSet<>(List.of("animation", "move", "withwing", "withoutwing"));

	public static void main(String[] args) throws Exception {
		long t0 = System.currentTimeMillis();
		// Headless mode lets the images and font metrics work on a machine without a display; it
		// is set before any image is created.
		System.setProperty("java.awt.headless", "true");
		src = Path.of(args[0]);
		Path java = Path.of(args[1]);
		out = Path.of(args[2]);
		// The copy comes first so committed files are already in place; write later checks the
		// source tree, not this output.
		int copied = copyTree(src, out);
		// region() reads IMG_ constants from this class, so it must be loaded before scanSources
		// runs.
		pak = Class.forName("com.selrelio.gdxgame.core.assets.PAK_ASSETS");
		scanSources(java);
		// Each row is {first image index, end index (exclusive), pack name}; e.g. {"0", "12",
		// "button"} puts images 0 to 11 into pack/button.
		String[][] packs = (String[][]) get(pak, "packNameStr");
		String[] images = (String[]) get(pak, "imageNameStr");
		int regions = 0;
		for (String[] row : packs) {
			List<Img> list = new ArrayList<>();
			for (int i = Integer.parseInt(row[0]); i < Integer.parseInt(row[1]); i++)
				list.add(image(i, row[2], images[i]));
			atlas("pack/" + row[2], list);
			regions += list.size();
		}
		int loose = 0;
		// Images from the last pack row's end index to the end of imageNameStr are written as
		// single files.
		for (int i = Integer.parseInt(packs[packs.length - 1][1]); i < images.length; i++, loose++) {
			Img im = image(i, "image", images[i]);
			String ext = images[i].substring(images[i].lastIndexOf('.') + 1);
			// A .jpg name gets JPEG bytes; any other extension gets PNG bytes under its own name.
			write("image/" + images[i], png(im.img, ext.equals("jpg") ? "jpg" : "png"));
		}
		String atlasPath = (String) get(pak, "TEXTUREATLAS_PATH");
		// The single region is named "particle", the image path that every PARTICLE effect text
		// refers to.
		atlas(atlasPath + "gameParticle", List.of(new Img("particle", shape(32, 32, hue("gameParticle", "particle"), null))));
		atlas(atlasPath + "uiParticle", List.of(new Img("particle", shape(32, 32, hue("uiParticle", "particle"), null))));
		List<Img> objects = new ArrayList<>();
		// One hundred regions named 000 to 099.
		for (int i = 0; i < 100; i++) {
			String n = String.format("%03d", i);
			objects.add(new Img(n, shape(100, 100, hue("mapObjects", n), null)));
		}
		atlas(atlasPath + "mapObjects", objects);
		int px = 0;
		for (String kind : new String[] { "UIPARTICLE", "GAMEPARTICLE" })
			for (String n : (String[]) get(pak, kind + "_NAME")) {
				// Every effect of both kinds gets the same text.
				write(get(pak, kind + "_PATH") + n, PARTICLE.getBytes(StandardCharsets.UTF_8));
				px++;
			}
		String[] spines = (String[]) get(pak, "SPINE_NAME");
		String spinePath = (String) get(pak, "SPINE_PATH");
		for (String n : spines) {
			atlas(spinePath + n, List.of(new Img("body", shape(96, 96, hue("spine", n), null))));
			write(spinePath + n + ".json", skeleton().getBytes(StandardCharsets.UTF_8));
		}
		// The silence templates are looked up in ./tools first, else three levels above the Java
		// source directory; e.g. src/main/java resolves to the project's own tools folder.
		Path tools = Path.of("tools");
		if (!Files.exists(tools.resolve("silence.ogg")))
			tools = java.toAbsolutePath().resolve("../../../tools").normalize();
		String[] sounds = (String[]) get(pak, "SOUND_NAME");
		for (String n : sounds)
			write(get(pak, "SOUND_PATH") + n, Files.readAllBytes(tools.resolve("silence" + n.substring(n.lastIndexOf('.')))));
		long bytes;
		try (Stream<Path> s = Files.walk(out)) {
			// The size counts the whole output, copied files included.
			bytes = s.filter(Files::isRegularFile).mapToLong(p -> p.toFile().length()).sum();
		}
		System.out.println("AssetGen: copied " + copied + ", wrote " + written + " files (" + packs.length + " packs/" + regions
				+ " regions, " + loose + " images, " + px + " particles, " + spines.length + " spines, " + sounds.length
				+ " sounds), kept " + skipped + " committed; " + out + " = " + bytes / 1024 + " KB in "
				+ (System.currentTimeMillis() - t0) + " ms");
	}

	/**
	 * Only static fields are read, hence the null receiver.
	 */
	static Object get(Class<?> c, String field) throws Exception {
		return c.getField(field).get(null);
	}

	/**
	 * A missing source directory copies nothing and returns 0; sorting keeps the copy order
	 * deterministic, and REPLACE_EXISTING overwrites any file left in the output.
	 */
	static int copyTree(Path from, Path to) throws IOException {
		if (!Files.isDirectory(from))
			return 0;
		int n = 0;
		try (Stream<Path> s = Files.walk(from)) {
			for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator) {
				Path d = to.resolve(from.relativize(p).toString());
				Files.createDirectories(d.getParent());
				Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
				n++;
			}
		}
		return n;
	}

	/** Writes a generated file unless the same path is committed in the source assets. */
	static void write(String rel, byte[] data) throws IOException {
		// The check is against the source tree, so a generated file left in the output by an
		// earlier run is overwritten, not skipped.
		if (Files.exists(src.resolve(rel))) {
			skipped++;
			return;
		}
		Path d = out.resolve(rel);
		Files.createDirectories(d.getParent());
		Files.write(d, data);
		written++;
	}

	// ---- source scan ----

	static final Pattern REGION = Pattern.compile(
			"(?:MyAssetsTools\\s*\\.\\s*getRegion\\s*\\(\\s*(\\d+|PAK_ASSETS\\.IMG_\\w+)\\s*\\)|(\\d+|PAK_ASSETS\\.IMG_\\w+))");
	/**
	 * Matches one whole string literal; group 1 is its contents with escapes left as written.
	 */
	static final Pattern STRING = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");
	/**
	 * Group 1 is a quoted name and group 2 an enum constant; the track number may be any digits.
	 */
	static final Pattern ANIM = Pattern.compile("(?:set|add)Animation\\s*\\(\\s*\\d+\\s*,\\s*(?:\"(\\w+)\"|State\\s*\\.\\s*(\\w+)\\s*\\.\\s*name\\s*\\(\\s*\\))");

	static void scanSources(Path dir) throws Exception {
		List<Path> files;
		try (Stream<Path> s = Files.walk(dir)) {
			// Sorted so the scan, and so every tie in buttonWords, is the same on each run.
			files = s.filter(p -> p.toString().endsWith(".java")).sorted().toList();
		}
		for (Path f : files) {
			// Comments are removed first so commented-out calls add no words, cells or animations.
			String t = stripComments(Files.readString(f));
			for (List<String> a : calls(t, "new MyImgButton(")) {
				// Only constructions with at least four arguments count: argument 0 is the region
				// and argument 3 the word; a region that cannot be read drops the call.
				Integer r = a.size() > 3 ? region(a.get(0)) : null;
				String w = r == null ? null : literal(a.get(3));
				if (w != null && !w.isEmpty())
					buttonWords.computeIfAbsent(r, k -> new TreeMap<>()).merge(w, 1, Integer::sum);
			}
			// Four arguments mean digits only and five carry the extras as argument 2; any other
			// count yields null, which strip ignores.
			for (List<String> a : calls(t, "new GNumSprite(")) // (strip, num, extras, ..) or (imgIndex, num, spacing, anchor)
				strip(region(a.get(0)), a.size() == 4 ? "" : a.size() == 5 ? literal(a.get(2)) : null);
			for (List<String> a : calls(t, "setAtlasRegion("))
				if (a.size() == 2)
					strip(region(a.get(0)), literal(a.get(1)));
			Matcher m = ANIM.matcher(t);
			while (m.find())
				animations.add(m.group(1) != null ? m.group(1) : m.group(2));
		}
	}

	/**
	 * Merges characters without duplicates: existing ".:" plus ":%" becomes ".:%"; a null region
	 * or null extras changes nothing.
	 */
	static void strip(Integer region, String extras) {
		if (region == null || extras == null)
			return;
		String e = stripExtras.getOrDefault(region, "");
		for (char c : extras.toCharArray())
			if (e.indexOf(c) < 0)
				e += c;
		stripExtras.put(region, e);
	}

	/** The image index of a region argument: a number or a PAK_ASSETS.IMG_ name. */
	static Integer region(String arg) throws Exception {
		// The whole argument must match, so a computed expression such as i + 1 yields null.
		Matcher m = REGION.matcher(arg);
		if (!m.matches())
			return null;
		String r = m.group(1) != null ? m.group(1) : m.group(2);
		// An IMG_ name is read by reflection; a name the class lacks throws NoSuchFieldException.
		return r.startsWith("PAK_ASSETS.") ? (Integer) get(pak, r.substring(r.indexOf('.') + 1)) : Integer.valueOf(r);
	}

	static String literal(String arg) {
		Matcher m = STRING.matcher(arg);
		// Only a single literal is accepted; a concatenation or variable yields null.
		return m.matches() ? m.group(1) : null;
	}

	/** Top-level arguments of each call starting with prefix (which ends with '('). */
	static List<List<String>> calls(String t, String prefix) {
		List<List<String>> res = new ArrayList<>();
		// Searching again from i + 1 visits every occurrence, nested calls included.
		for (int i = t.indexOf(prefix); i >= 0; i = t.indexOf(prefix, i + 1)) {
			// Skips matches inside a longer name, e.g. "setAtlasRegion(" within
			// "resetAtlasRegion(".
			if (i > 0 && Character.isJavaIdentifierPart(t.charAt(i - 1)))
				continue;
			List<String> args = new ArrayList<>();
			// Depth starts at 1 because the prefix already holds the opening parenthesis.
			int depth = 1, start = i + prefix.length();
			for (int j = start; j < t.length() && depth > 0; j++) {
				char c = t.charAt(j);
				// Quoted text is skipped, a backslash skipping the next character, so commas or
				// brackets inside literals never split arguments.
				if (c == '"' || c == '\'') {
					for (j++; j < t.length() && t.charAt(j) != c; j++)
						if (t.charAt(j) == '\\')
							j++;
				} else if (c == '(' || c == '{' || c == '[')
					depth++;
				else if ((c == ')' || c == '}' || c == ']') && --depth == 0 || c == ',' && depth == 1) {
					args.add(t.substring(start, j).trim());
					start = j + 1;
				}
			}
			// A call left unclosed at the end of the text keeps only the arguments completed
			// before the end.
			res.add(args);
		}
		return res;
	}

	/**
	 * Literals are copied verbatim, a line comment becomes its newline and a block comment a
	 * space, so the tokens on either side never merge.
	 */
	static String stripComments(String t) {
		StringBuilder b = new StringBuilder(t.length());
		for (int i = 0; i < t.length(); i++) {
			char c = t.charAt(i);
			if (c == '"' || c == '\'') {
				int j = i + 1;
				// The literal scan stops at a newline so a stray quote cannot swallow the rest of
				// the file.
				for (; j < t.length() && t.charAt(j) != c && t.charAt(j) != '\n'; j++)
					if (t.charAt(j) == '\\')
						j++;
				b.append(t, i, Math.min(j + 1, t.length()));
				i = j;
			} else if (t.startsWith("//", i)) {
				while (i < t.length() && t.charAt(i) != '\n')
					i++;
				b.append('\n');
			} else if (t.startsWith("/*", i)) {
				int e = t.indexOf("*/", i + 2);
				// An unclosed block comment drops the rest of the text; otherwise i lands on the
				// '*' and the loop's i++ steps past the '/'.
				i = e < 0 ? t.length() : e + 1;
				b.append(' ');
			} else
				b.append(c);
		}
		return b.toString();
	}

	// ---- images ----

	record Img(String name, BufferedImage img) {
	}

	/**
	 * Names matching this get a flat full-size fill instead of a shape.
	 */
	static final Pattern BG = Pattern.compile("bg.*|b[1-5]|zhonggao|black");
	/**
	 * The digit picks the layer height: bga1 is 240 high, bgb2 is 120, and other backgrounds are
	 * 480.
	 */
	static final Pattern BG_LAYER = Pattern.compile("bg[abc]([12])");
	/**
	 * Icons in these packs are 64 by 64 and so are drawn as circles.
	 */
	static final Set<String> ICON_PACKS = Set.of("activeValue", "character", "equipment", "frag", "head", "pet");

	/** Placeholder for image i: size from its name and use, hue from pack and name. */
	static Img image(int i, String pack, String file) {
		String n = file.substring(0, file.lastIndexOf('.'));
		boolean jpg = file.endsWith(".jpg"), bg = BG.matcher(n).matches();
		String word = null;
		Map<String, Integer> words = buttonWords.get(i);
		// The comparator ranks by count, then by reversed key, so max picks the alphabetically
		// first word among ties: {"OK"=2, "Go"=2} gives "Go".
		if (words != null) // the most used word; ties go to the first in order
			word = words.entrySet().stream().max(Map.Entry.<String, Integer>comparingByValue()
					.thenComparing(Map.Entry.comparingByKey(Comparator.reverseOrder()))).get().getKey();
		int w = 100, h = 60;
		String extras = stripExtras.get(i);
		// numberN images become digit strips even when the scan found no strip call for them.
		if (extras == null && n.matches("number\\d+"))
			extras = "";
		if (extras != null) {
			// One 18-pixel cell for each of ten digits plus each extra: extras ".:" give 12 cells,
			// 216 by 26.
			w = 18 * (10 + extras.length());
			h = 26;
		} else if (bg) {
			Matcher m = BG_LAYER.matcher(n);
			w = 848;
			h = m.matches() ? (m.group(1).equals("1") ? 240 : 120) : 480;
		} else if (word != null || pack.equals("button")) {
			w = 120;
			h = 50;
		} else if (ICON_PACKS.contains(pack))
			w = h = 64;
		BufferedImage img;
		if (bg) {
			// A JPEG background gets no alpha channel, since that format has none.
			img = new BufferedImage(w, h, jpg ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = img.createGraphics();
			g.setColor(n.equals("black") ? Color.BLACK : hue(pack, n));
			g.fillRect(0, 0, w, h);
			g.dispose();
		} else
			img = shape(w, h, hue(pack, n), word);
		return new Img(n, img);
	}

	static Color hue(String pack, String name) {
		// Masking the sign bit makes both hashes non-negative, so the same names give the same
		// colour on every run.
		int p = pack.hashCode() & 0x7fffffff, n = name.hashCode() & 0x7fffffff;
		// The pack sets a base hue and the name shifts it by -45 to +45 degrees: p % 360 = 100 and
		// n % 91 = 0 give 55/360; saturation runs from 0.30 to 0.60.
		return Color.getHSBColor((p % 360 + n % 91 - 45) / 360f, 0.3f + n % 7 * 0.05f, 0.92f);
	}

	/** A filled circle (square sizes) or rounded rectangle, with an optional centred word in dark text. */
	static BufferedImage shape(int w, int h, Color c, String word) {
		Font font = null;
		if (word != null)
			try {
				Graphics2D m = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
				// The size shrinks from 20; at 12 it stops even if the word is still too wide, and
				// the image widens to the text width plus 12.
				for (int size = 20;; size--) {
					font = new Font(Font.SANS_SERIF, Font.BOLD, size);
					int tw = m.getFontMetrics(font).stringWidth(word);
					if (tw <= w - 12 || size == 12) {
						w = Math.max(w, tw + 12);
						break;
					}
				}
			} catch (Throwable e) {
				font = null; // no fonts on this machine: the shape alone
			}
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(c);
		// Square sizes, such as the 64 by 64 icons and 100 by 100 map objects, become circles.
		if (w == h)
			g.fillOval(0, 0, w, h);
		else {
			// The corner arc is capped at 24 pixels and at half the shorter side.
			int arc = Math.min(24, Math.min(w, h) / 2);
			g.fillRoundRect(0, 0, w, h, arc, arc);
		}
		if (font != null)
			try {
				g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				g.setFont(font);
				g.setColor(new Color(0x1a1a1a));
				FontMetrics fm = g.getFontMetrics();
				// The baseline is placed so the text's full line height is centred vertically.
				g.drawString(word, (w - fm.stringWidth(word)) / 2, (h - fm.getHeight()) / 2 + fm.getAscent());
			} catch (Throwable e) {
				// no fonts: leave the shape
			}
		g.dispose();
		return img;
	}

	static byte[] png(BufferedImage img, String format) throws IOException {
		java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
		// ImageIO.write returns false rather than throwing when it has no writer for the format.
		if (!ImageIO.write(img, format, b))
			throw new IOException("no ImageIO writer for " + format);
		return b.toByteArray();
	}

	/** One page (path + ".png") with the images shelf-packed, and its libGDX atlas (path + ".atlas"). */
	static void atlas(String path, List<Img> list) throws IOException {
		final int pad = 2;
		int widest = 0;
		long area = 0;
		for (Img im : list) {
			// Padding on both sides guarantees the page is wide enough for the widest image.
			widest = Math.max(widest, im.img.getWidth() + 2 * pad);
			area += (long) (im.img.getWidth() + pad) * (im.img.getHeight() + pad);
		}
		// The width is about 1.15 times the side of a square holding the padded area, capped at
		// 1024 but never narrower than widest: area 10000 gives 115.
		int width = Math.max(widest, Math.min(1024, (int) Math.ceil(Math.sqrt(area) * 1.15)));
		List<Img> order = new ArrayList<>(list);
		// Tallest first, so the first image on each shelf sets that shelf's height.
		order.sort(Comparator.comparingInt((Img im) -> -im.img.getHeight()));
		int x = pad, y = pad, shelf = 0;
		int[][] pos = new int[order.size()][];
		for (int k = 0; k < order.size(); k++) {
			BufferedImage im = order.get(k).img;
			// An image that would pass the right edge, trailing pad included, starts a new shelf
			// below the tallest one so far.
			if (x + im.getWidth() + pad > width) {
				x = pad;
				y += shelf + pad;
				shelf = 0;
			}
			pos[k] = new int[] { x, y };
			x += im.getWidth() + pad;
			shelf = Math.max(shelf, im.getHeight());
		}
		int height = y + shelf + pad;
		BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = page.createGraphics();
		// The atlas names its page by the last path segment only, since the page and atlas files
		// sit side by side.
		String file = path.substring(path.lastIndexOf('/') + 1) + ".png";
		StringBuilder a = new StringBuilder("\n" + file + "\nsize: " + width + "," + height
				+ "\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n");
		for (int k = 0; k < order.size(); k++) {
			BufferedImage im = order.get(k).img;
			g.drawImage(im, pos[k][0], pos[k][1], null);
			// Regions are never trimmed, so size equals orig and the offset is zero.
			String wh = im.getWidth() + ", " + im.getHeight();
			a.append(order.get(k).name).append("\n  rotate: false\n  xy: ").append(pos[k][0]).append(", ").append(pos[k][1])
					.append("\n  size: ").append(wh).append("\n  orig: ").append(wh).append("\n  offset: 0, 0\n  index: -1\n");
		}
		g.dispose();
		write(path + ".png", png(page, "png"));
		write(path + ".atlas", a.toString().getBytes(StandardCharsets.UTF_8));
	}

	// ---- text formats ----

	/** Spine 3.6 skeleton: root bone, slot "body" with region "body", each animation 0.5 s long. */
	static String skeleton() {
		// The attachment's y of 48 lifts the 96-pixel region so its bottom sits on the root bone.
		StringBuilder b = new StringBuilder("{\n\"skeleton\": { \"spine\": \"3.6.53\", \"width\": 96, \"height\": 96 },\n"
				+ "\"bones\": [ { \"name\": \"root\" } ],\n"
				+ "\"slots\": [ { \"name\": \"body\", \"bone\": \"root\", \"attachment\": \"body\" } ],\n"
				+ "\"skins\": { \"default\": { \"body\": { \"body\": { \"y\": 48, \"width\": 96, \"height\": 96 } } } },\n"
				+ "\"animations\": {");
		String sep = "\n";
		// Every spine gets the same animation list, built from the seeds and the scanned names.
		for (String n : animations) {
			b.append(sep).append("\t\"").append(n).append("\": { \"bones\": { \"root\": { \"rotate\": [ { \"time\": 0, \"angle\": 0 }, { \"time\": 0.5, \"angle\": 0 } ] } } }");
			sep = ",\n";
		}
		return b.append("\n}\n}\n").toString();
	}

	static String ranged(String title, float low) {
		// The one value is written as both lowMin and lowMax.
		return "- " + title + " - \nlowMin: " + low + "\nlowMax: " + low + "\n";
	}

	static String scaled(String title, float low, float high) {
		// Adds a fixed high range and a single-point timeline at scale 1.0.
		return ranged(title, low) + "highMin: " + high + "\nhighMax: " + high
				+ "\nrelative: false\nscalingCount: 1\nscaling0: 1.0\ntimelineCount: 1\ntimeline0: 0.0\n";
	}

	/** libGDX ParticleEffect text: one emitter, image "particle", 0.3 s, not continuous. */
	static final String PARTICLE = "particle\n- Delay -\nactive: false\n" + ranged("Duration", 300)
			+ "- Count - \nmin: 0\nmax: 5\n" + scaled("Emission", 0, 20) + scaled("Life", 0, 300) + "independent: false\n"
			+ "- Life Offset - \nactive: false\nindependent: false\n- X Offset - \nactive: false\n- Y Offset - \nactive: false\n"
			+ "- Spawn Shape - \nshape: point\n" + scaled("Spawn Width", 0, 0) + scaled("Spawn Height", 0, 0)
			+ scaled("X Scale", 0, 16) + "- Y Scale - \nactive: false\n- Velocity - \nactive: false\n"
			+ "- Angle - \nactive: false\n- Rotation - \nactive: false\n- Wind - \nactive: false\n- Gravity - \nactive: false\n"
			+ "- Tint - \ncolorsCount: 3\ncolors0: 1.0\ncolors1: 1.0\ncolors2: 1.0\ntimelineCount: 1\ntimeline0: 0.0\n"
			+ scaled("Transparency", 0, 1) + "- Options - \nattached: false\ncontinuous: false\naligned: false\n"
			+ "additive: true\nbehind: false\npremultipliedAlpha: false\nspriteMode: single\n- Image Paths -\nparticle\n";
}
