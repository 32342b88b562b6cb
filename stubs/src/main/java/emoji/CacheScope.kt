/* emoji.CacheScope stands for compose-ui-text's PlatformFontLoader (internal to compose-ui-text), the loader a font-cache entry is kept for: a plain stand-in type. */
package emoji

interface CacheScope
