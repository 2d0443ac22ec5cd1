package Kzzz4Kzz77

// The hidden-text calls named Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff are those of app.util3.StringDecoder.
typealias B695yy0Byyy_2 = app.util3.StringDecoder
