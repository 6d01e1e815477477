"""Stand-in for the app's outside servers: its API, the promotion images and the translate service.

Usage: python3 server.py [PORT]   (PORT 0 or absent: a free port)
It listens on 127.0.0.1 only and prints its base address (http://127.0.0.1:PORT/) as its first line.

  GET /splash?key=K               splash configuration from splash.json ("{base}" = this address)
  GET /spellcheck?word=W          spell check against /usr/share/dict/words
  GET /dictionaries               one entry per dictionaries/<Language>.txt
  GET /<Language>.sqlite          that file as SQLite: table words(to_word TEXT, from_word TEXT)
  GET /img/<name>.png             a solid colour square, one colour per name
  GET /translate_a/single?client=gtx&sl=en&tl=fr&dt=t&ie=UTF-8&oe=UTF-8&q=TEXT
                                  word-by-word translation through the dictionaries, in the
                                  real service's shape: [[[translated, source, null, null, 1]], null, sl]
API replies: {"response_code": "1", "response_msg": ..., "data": ...}; a bad request gets HTTP 400
with {"response_code": "0", "response_msg": ...}.
"""
import functools
import hashlib
import json
import os
import re
import sqlite3
import struct
import sys
import tempfile
import unicodedata
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DICT_DIR = os.path.join(HERE, "dictionaries")
WORDS_FILE = "/usr/share/dict/words"
LANGUAGES = {"fr": "French", "es": "Spanish", "de": "German", "gu": "Gujarati"}  # "en" is the dictionaries' pivot
LETTERS = "abcdefghijklmnopqrstuvwxyz"
# a word: letters with their combining marks (Gujarati's vowel signs and virama are marks, not \w)
MARKS = "".join(c for c in map(chr, range(0x300, 0x10000)) if unicodedata.category(c).startswith("M"))
WORD = re.compile("(?:[^\\W\\d_]|[%s])+" % MARKS)


@functools.lru_cache(maxsize=None)
def word_list():
    """Lower-case word -> its spelling in the list (the lower-case one when the list has it)."""
    words = {}
    with open(WORDS_FILE, encoding="utf-8", errors="replace") as f:
        for word in (line.strip() for line in f):
            if word and (word.lower() not in words or word.islower()):
                words[word.lower()] = word
    return words


def edits1(w):
    """Words one edit away -> rank of the edit's kind (transpose, insert, replace, delete)."""
    splits = [(w[:i], w[i:]) for i in range(len(w) + 1)]
    kinds = ([a + b[1] + b[0] + b[2:] for a, b in splits if len(b) > 1],
             [a + c + b for a, b in splits for c in LETTERS],
             [a + c + b[1:] for a, b in splits if b for c in LETTERS],
             [a + b[1:] for a, b in splits if b])
    edits = {}
    for rank, candidates in enumerate(kinds):
        for c in candidates:
            edits.setdefault(c, rank)
    return edits


def spell_check(word):
    words, w = word_list(), word.lower()
    correct = w in words
    edits = {} if correct else {c: rank for c, rank in edits1(w).items() if c in words and c != w}
    # common words before names and possessives, then by kind of edit, same first letter, length
    found = sorted(edits, key=lambda c: (not words[c].islower(), "'" in c, edits[c], c[:1] != w[:1],
                                         abs(len(c) - len(w)), c))
    suggestions = [words[c] for c in found[:10]]
    return {"is_correct": int(correct), "is_suggestion_avail": int(bool(suggestions)),
            "get_spelling": ",".join(suggestions) or "0"}


def dictionaries():
    return sorted(f[:-4] for f in os.listdir(DICT_DIR) if f.endswith(".txt"))


def pairs(language):
    """(english, translation) per line; the translation may hold comma-separated parts."""
    with open(os.path.join(DICT_DIR, language + ".txt"), encoding="utf-8") as f:
        return [tuple(line.rstrip("\n").split("\t", 1)) for line in f if "\t" in line]


def sqlite_bytes(language):
    fd, path = tempfile.mkstemp(suffix=".sqlite")
    os.close(fd)
    try:
        db = sqlite3.connect(path)
        db.execute("CREATE TABLE words (to_word TEXT, from_word TEXT)")
        db.executemany("INSERT INTO words (to_word, from_word) VALUES (?, ?)", pairs(language))
        db.commit()
        db.close()
        with open(path, "rb") as f:
            return f.read()
    finally:
        os.unlink(path)


def png(name, size=64):
    r, g, b = hashlib.md5(name.encode()).digest()[:3]

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = (b"\0" + bytes((r, g, b)) * size) * size
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def translate(text, sl, tl):
    """Word by word through English; words (and everything else) without a pair stay as they are."""
    forward = {code: {en.lower(): tr.split(",")[0] for en, tr in pairs(lang)} for code, lang in LANGUAGES.items()}
    reverse = {code: {} for code in LANGUAGES}
    for code, lang in LANGUAGES.items():
        for en, tr in pairs(lang):
            for part in tr.split(","):
                reverse[code].setdefault(part.strip().lower(), en)

    def one(match):
        word = match.group()
        english = word if sl == "en" else reverse.get(sl, {}).get(word.lower())
        out = english if tl == "en" or english is None else forward.get(tl, {}).get(english.lower())
        if out is None or sl == tl:
            return word
        if word.isupper() and len(word) > 1:
            return out.upper()
        return out[0].upper() + out[1:] if word[0].isupper() else out
    sentences = re.findall(r".+?(?:[.!?]+\s*|$)", text, re.S)
    return [[WORD.sub(one, s), s, None, None, 1] for s in sentences]


class Handler(BaseHTTPRequestHandler):
    def send(self, status, body, content_type="application/json; charset=utf-8"):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def reply(self, data=None, error=None, **extra):
        if error:
            self.send(400, {"response_code": "0", "response_msg": error})
        else:
            self.send(200, dict({"response_code": "1", "response_msg": "Success"}, data=data, **extra))

    def do_GET(self):
        url = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        path, base = unquote(url.path), self.server.base
        if path == "/splash":
            if not query.get("key"):
                return self.reply(error="Missing key")
            with open(os.path.join(HERE, "splash.json"), encoding="utf-8") as f:
                return self.reply(**json.loads(f.read().replace("{base}", base)))
        if path == "/spellcheck":
            word = query.get("word", "").strip()
            return self.reply(spell_check(word)) if word else self.reply(error="Missing word")
        if path == "/dictionaries":
            return self.reply([{"language": lang, "word": pairs(lang)[0][1].split(",")[0],
                                "url": base + quote(lang) + ".sqlite"} for lang in dictionaries()])
        if path == "/translate_a/single":
            sl, tl = query.get("sl", "auto"), query.get("tl", "en")
            return self.send(200, [translate(query.get("q", ""), sl, tl), None, sl])
        match = re.fullmatch(r"/img/([\w-]+)\.png", path)
        if match:
            return self.send(200, png(match.group(1)), "image/png")
        match = re.fullmatch(r"/([^/]+)\.sqlite", path)
        if match and match.group(1) in dictionaries():
            return self.send(200, sqlite_bytes(match.group(1)), "application/x-sqlite3")
        self.send(404, {"response_code": "0", "response_msg": "Not found: " + path})


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 0
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.base = "http://127.0.0.1:%d/" % server.server_address[1]
    print(server.base, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
