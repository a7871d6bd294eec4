#!/usr/bin/env python3
"""Resource step of the Maven build (generate-sources), since Maven knows nothing of Android.

Unpacks the AAR dependencies that Maven copied to target/aar onto the class paths, links
src/main/res, src/main/assets and the AARs' resources with Debian's aapt into
target/resources.ap_, generates R for every library package, checks that aapt gave every id of
the hand-written com.alsatro.ajmi.R the same value, and writes Robolectric's test_config.

aapt1 insists that attr is type 0x01, while R.java has anim at 0x7f01: public.xml pins anim at
0x7f03 and, after linking, types 0x01 and 0x03 are swapped in resources.arsc, in every compiled
XML file of the apk and in the generated R files.

Usage: build_resources.py <framework-res.apk>
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
GEN = os.path.join(TARGET, "generated-sources", "aapt")
APK = os.path.join(TARGET, "resources.ap_")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
HAND_R = os.path.join(BASE, "src", "main", "java", "com", "alsatro", "ajmi", "R.java")


def unpack_classes(aar, into):
    """Copies the classes of an AAR's classes.jar and libs/*.jar into a class directory."""
    with zipfile.ZipFile(aar) as outer:
        for name in outer.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar_path = os.path.join(TARGET, "aar", "jar.tmp")
                with open(jar_path, "wb") as out:
                    out.write(outer.read(name))
                with zipfile.ZipFile(jar_path) as jar:
                    for entry in jar.namelist():
                        if entry.endswith("/") or entry in ("META-INF/MANIFEST.MF", "module-info.class") \
                                or entry.endswith("/module-info.class"):
                            continue
                        jar.extract(entry, into)
                os.remove(jar_path)


def unpack_res(aar):
    """Extracts an AAR's res/ for aapt; returns (res dir, package) or None when it has no R."""
    with zipfile.ZipFile(aar) as outer:
        names = outer.namelist()
        if "R.txt" not in names or not outer.read("R.txt").strip():
            return None
        package = re.search(rb'package="([^"]+)"', outer.read("AndroidManifest.xml")).group(1).decode()
        res = os.path.join(TARGET, "aar", "res", os.path.basename(aar)[:-4])
        shutil.rmtree(res, ignore_errors=True)
        for name in names:
            if name.startswith("res/") and not name.endswith("/"):
                data = outer.read(name)
                if name.startswith("res/values") and name.endswith(".xml"):
                    # Newer tools write <id name="x"/>, which aapt1 rejects.
                    data = re.sub(rb"<id name=", b'<item type="id" name=', data)
                path = os.path.join(res, name[4:])
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as out:
                    out.write(data)
        return (res, package) if os.path.isdir(res) else None


def swap_word(value):
    if value >> 16 == 0x7f01:
        return (value & 0xffff) | 0x7f030000
    if value >> 16 == 0x7f03:
        return (value & 0xffff) | 0x7f010000
    return value


def swap_words(buf, start, end):
    for off in range(start, end - 3, 4):
        value = struct.unpack_from("<I", buf, off)[0]
        swapped = swap_word(value)
        if swapped != value:
            struct.pack_into("<I", buf, off, swapped)


def pool_string(buf, pool, index):
    count, flags, strings_start = struct.unpack_from("<I4xII", buf, pool + 8)
    off = pool + strings_start + struct.unpack_from("<I", buf, pool + 28 + 4 * index)[0]
    if flags & 0x100:  # UTF-8: char count, byte count, bytes
        off += 2 if buf[off] & 0x80 else 1
        length = buf[off]
        off += 2 if length & 0x80 else 1
        return bytes(buf[off:off + length]).decode()
    length = struct.unpack_from("<H", buf, off)[0]
    return bytes(buf[off + 2:off + 2 + 2 * length]).decode("utf-16-le")


def swap_chunks(buf, off, end):
    """Swaps types 0x01 and 0x03 in a chunk list of resources.arsc or of a compiled XML file."""
    while off < end:
        kind, header, size = struct.unpack_from("<HHI", buf, off)
        if kind in (0x0002, 0x0003):  # table, XML tree: walk their children
            swap_chunks(buf, off + header, off + size)
        elif kind == 0x0200:  # package: its type names, then its types
            type_strings = off + struct.unpack_from("<I", buf, off + 268)[0]
            if (pool_string(buf, type_strings, 0), pool_string(buf, type_strings, 2)) != ("attr", "anim"):
                sys.exit("build_resources: expected attr as type 1 and anim as type 3")
            first, third = type_strings + 28, type_strings + 36
            a, b = struct.unpack_from("<I", buf, first)[0], struct.unpack_from("<I", buf, third)[0]
            struct.pack_into("<I", buf, first, b)
            struct.pack_into("<I", buf, third, a)
            swap_chunks(buf, off + header, off + size)
        elif kind in (0x0201, 0x0202):  # type, type spec: id byte, then entries
            buf[off + 8] = {1: 3, 3: 1}.get(buf[off + 8], buf[off + 8])
            swap_words(buf, off + header, off + size)
        elif kind != 0x0001:  # string pools hold no ids
            swap_words(buf, off + 8, off + size)
        off += size


def swap_apk():
    swapped = APK + ".tmp"
    with zipfile.ZipFile(APK) as src, zipfile.ZipFile(swapped, "w") as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == "resources.arsc" or (info.filename.endswith(".xml") and data[:2] == b"\x03\x00"):
                buf = bytearray(data)
                swap_chunks(buf, 0, len(buf))
                data = bytes(buf)
            dst.writestr(info, data)
    os.replace(swapped, APK)


def r_values(text):
    """Maps (type, name) to value for every int field of an R.java."""
    values = {}
    for kind, body in re.findall(r"static final class (\w+) \{(.*?)\n\s*\}", text, re.S):
        for name, value in re.findall(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", body):
            values[(kind, name)] = int(value, 0)
    return values


def main():
    framework = sys.argv[1]
    for kind in ("main", "test"):
        os.makedirs(os.path.join(TARGET, "classes" if kind == "main" else "test-classes"), exist_ok=True)
    main_aars = sorted(os.listdir(os.path.join(TARGET, "aar", "main")))
    test_aars = sorted(set(os.listdir(os.path.join(TARGET, "aar", "test"))) - set(main_aars))
    for aar in main_aars:
        unpack_classes(os.path.join(TARGET, "aar", "main", aar), os.path.join(TARGET, "classes"))
    for aar in test_aars:
        unpack_classes(os.path.join(TARGET, "aar", "test", aar), os.path.join(TARGET, "test-classes"))
    libraries = [lib for lib in (unpack_res(os.path.join(TARGET, "aar", "main", aar)) for aar in main_aars) if lib]

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", MANIFEST, "-S", os.path.join(BASE, "src", "main", "res")]
    for res, _ in libraries:
        command += ["-S", res]
    command += ["-A", os.path.join(BASE, "src", "main", "assets"), "-I", framework, "-J", GEN,
                "--extra-packages", ":".join(sorted({package for _, package in libraries})), "-F", APK]
    subprocess.run(command, check=True)
    swap_apk()

    for folder, _, files in os.walk(GEN):
        for name in files:
            path = os.path.join(folder, name)
            with open(path) as handle:
                text = handle.read()
            text = re.sub(r"0x7f0([13])", lambda m: "0x7f0" + ("3" if m.group(1) == "1" else "1"), text)
            with open(path, "w") as handle:
                handle.write(text)

    # The app keeps its hand R.java; aapt's own one only checks it.
    generated = os.path.join(GEN, "com", "alsatro", "ajmi", "R.java")
    with open(generated) as handle:
        made = r_values(handle.read())
    os.replace(generated, os.path.join(TARGET, "aapt-R.java"))
    with open(HAND_R) as handle:
        hand = r_values(handle.read())
    wrong = ["%s.%s is 0x%08x, aapt gave %s" % (kind, name, value, hex(made[(kind, name)]) if (kind, name) in made else "none")
             for (kind, name), value in sorted(hand.items()) if made.get((kind, name)) != value]
    if wrong:
        sys.exit("build_resources: R.java ids differ from aapt's:\n" + "\n".join(wrong))

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as handle:
        handle.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.alsatro.ajmi\n"
                     % (MANIFEST, APK))


if __name__ == "__main__":
    main()
