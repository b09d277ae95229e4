package owners


